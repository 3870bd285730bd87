/*
 * Carries the inputs for one mail send as plain mutable properties, with no checks, defaults or
 * derived values, so every field stays null until its setter runs. Attachments can be given two
 * ways, as File objects or as already opened FileInputStreams, held in separate arrays.
 */
package com.solvaro.api;

import java.io.File;
import java.io.FileInputStream;

/**
 * 메일 발송 파라미터
 *
 */
public class MailParam {

	/**
	 * All plain strings; the setters store whatever they receive, including null or empty text,
	 * leaving any checking to the code that reads them.
	 */
	private String url, type, officeno, to, fromaddr, fromname, subject, contents, issecure, password;
	private File[] filelist;
	private FileInputStream[] fislist;

	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getOfficeno() { return officeno; }
	public void setOfficeno(String officeno) { this.officeno = officeno; }
	public String getTo() { return to; }
	public void setTo(String to) { this.to = to; }
	public String getFromaddr() { return fromaddr; }
	public void setFromaddr(String fromaddr) { this.fromaddr = fromaddr; }
	public String getFromname() { return fromname; }
	public void setFromname(String fromname) { this.fromname = fromname; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getContents() { return contents; }
	public void setContents(String contents) { this.contents = contents; }
	public String getIssecure() { return issecure; }
	public void setIssecure(String issecure) { this.issecure = issecure; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	/**
	 * The array setters and getters store and return the caller's own array, so later changes to
	 * its elements show through here.
	 */
	public File[] getFilelist() { return filelist; }
	public void setFilelist(File[] filelist) { this.filelist = filelist; }
	public FileInputStream[] getFislist() { return fislist; }
	public void setFislist(FileInputStream[] fislist) { this.fislist = fislist; }
}
