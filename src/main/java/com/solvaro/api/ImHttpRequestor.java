/*
 * Builds a multipart/form-data POST body from queued parts and sends it over a URLConnection,
 * returning the response stream. The add methods only append name and value pairs to one shared
 * list. sendMultipartPost writes them in insertion order: text inline, and files or streams as a
 * filename header followed by their raw bytes, then the closing boundary. Header and text bytes
 * use the charset from setDefaultEncode, UTF-8 by default, so set it before sending.
 */
package com.solvaro.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * multipart/form-data 전송
 *
 */
public class ImHttpRequestor {

	private static final String BOUNDARY = "----ImHttpRequestorBoundary";
	private URL url;
	private String encode = "utf-8";
	/**
	 * Each entry is {name, value}, where value is a String, File or FileInputStream;
	 * sendMultipartPost picks how to write the part from that runtime type.
	 */
	private List<Object[]> parts = new ArrayList<Object[]>();

	public ImHttpRequestor(URL url) { this.url = url; }
	public void setDefaultEncode(String encode) { this.encode = encode; }
	public void addParameter(String name, String value) { parts.add(new Object[] {name, value}); }
	public void addFile(String name, File file) { parts.add(new Object[] {name, file}); }
	public void addFileInputStream(String name, FileInputStream fis) { parts.add(new Object[] {name, fis}); }

	public InputStream sendMultipartPost() throws Exception {
		URLConnection conn = url.openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = conn.getOutputStream();
		for (Object[] part : parts) {
			String head = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part[0] + "\"";
			if (part[1] instanceof String) {
				out.write((head + "\r\n\r\n" + part[1] + "\r\n").getBytes(encode));
				continue;
			}
			boolean isFile = part[1] instanceof File;
			// A File part sends the file's own name, while a stream has none and reuses the field
			// name, so field "file2" gives filename="file2".
			out.write((head + "; filename=\"" + (isFile ? ((File) part[1]).getName() : part[0]) + "\"\r\n\r\n").getBytes(encode));
			InputStream in = isFile ? new FileInputStream((File) part[1]) : (InputStream) part[1];
			// Only streams opened here from a File are closed; streams the caller supplied stay
			// open and remain the caller's to close.
			try { in.transferTo(out); } finally { if (isFile) in.close(); }
			out.write("\r\n".getBytes(encode));
		}
		// The final delimiter is the boundary with a trailing "--", which marks the end of the
		// whole body rather than the start of another part.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes(encode));
		out.close();
		return conn.getInputStream();
	}
}
