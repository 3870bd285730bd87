/*
 * Sends mail by posting a multipart form to the URL in MailParam through ImHttpRequestor. Each
 * non-null field goes in as a parameter, and files and then streams go in as numbered file parts.
 * The response is read as UTF-8 lines, joined into one string and parsed into a JSONObject by
 * JSONUtil. Errors from the post or the read are printed and rethrown.
 */
package com.solvaro.api;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import net.sf.json.JSONObject;

/**
 * 메일 발송 
 *
 */
public class SensmailAPI {

	public static JSONObject sendmail(MailParam param) throws Exception{
		System.out.println("sendmail test start");
		JSONObject jsonObject = new JSONObject();
		String strReturn = "";
		
		URL obj = new URL(param.getUrl());
		InputStream is=null;
		BufferedReader in=null;
		ImHttpRequestor ir = new ImHttpRequestor(obj);
		System.out.println("sendmail requestor");
		// Parameters are encoded as euc-kr, while the response below is decoded as UTF-8.
		ir.setDefaultEncode("euc-kr");
		
		// A null field is left out of the request entirely rather than being sent as an empty
		// value.
		if(param.getType()!=null) ir.addParameter("type", param.getType());	
		if(param.getOfficeno()!=null) ir.addParameter("officeno", param.getOfficeno());	
		if(param.getTo()!=null) ir.addParameter("to", param.getTo());
		if(param.getFromaddr()!=null) ir.addParameter("fromaddr", param.getFromaddr());		
		if(param.getFromname()!=null) ir.addParameter("fromname", param.getFromname());		
		if(param.getSubject()!=null) ir.addParameter("subject", param.getSubject());		
		if(param.getContents()!=null) ir.addParameter("contents", param.getContents());		
		if(param.getIssecure()!=null) ir.addParameter("issecure", param.getIssecure());		
		if(param.getPassword()!=null) ir.addParameter("password", param.getPassword());
		System.out.println("sendmail parameter");
		// number of files added; the stream list continues from here
		int count = 0;
		// With three files, they are sent as file0 to file2 and count ends at 3.
		if (param.getFilelist()!=null && param.getFilelist().length>0) {			
			File[] objList = param.getFilelist();		    		
			for(int i=0; i<objList.length ; i++){
				ir.addFile("file" + i, objList[i]);				
				// Because count is set to i + 1, after the loop it equals the array length and
				// gives the first free file index.
				count = i + 1;
			}
		}
		
		if (param.getFislist()!=null && param.getFislist().length>0) {
			FileInputStream[] objList = param.getFislist();		
			// Streams are named on from the files: with count 2, stream 0 is file2.
			for(int j=0; j<objList.length ; j++){
				ir.addFileInputStream("file" + (count + j), objList[j]);				
			}
		}
		System.out.println("sendmail setfile");
		try {
			is = ir.sendMultipartPost();
			System.out.println("sendmail sendMultipartPost");
			in = new BufferedReader(new InputStreamReader(is, "utf-8"));
			String buf = "";
			System.out.println("sendmail bufferedreader");
			while( (buf = in.readLine())!=null){
				// Each line is trimmed and joined with no separator, so a response split over
				// several lines becomes one string for parsing.
				strReturn += buf.trim();
			}
			System.out.println("sendmail readline end");
		} catch (Exception er)  {
			System.out.println("sendmail exception");
			System.out.println(er.toString());
			throw er;
		}finally{
			System.out.println("sendmail finally");
			// Close failures are swallowed so they cannot replace the rethrown exception or block
			// the return.
			if (is != null) try { is.close(); } catch(Exception e) {}
			if (in != null) try { in.close(); } catch(Exception e) {}
		}
		System.out.println("sendmail jsonToObject start");
		// Parsing runs only after both streams are closed, so a parse error reaches the caller
		// without leaving them open.
		jsonObject = JSONUtil.jsonToObject(strReturn);
		System.out.println("sendmail jsonToObject end");
		System.out.println("sendmail test end");
		return jsonObject;
	}
}
