/*
 * Checks the mail call end to end against a local echo server, plus two JSON helpers for nested
 * reads and broken input.
 */
package com.solvaro.api;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;

import mail.MailServer;

public class SensmailAPITest {

	/**
	 * Writes size zero bytes to target/mail<size>, so name and byte count are known; file(3)
	 * yields mail3 holding 3 bytes.
	 */
	static File file(int size) throws Exception {
		return Files.write(new File("target/mail" + size).toPath(), new byte[size]).toFile();
	}

	@Test
	public void sendmailPostsFieldsFilesAndStreams() throws Exception {
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		var server = MailServer.start(0);
		MailParam param = new MailParam();
		param.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		param.setTo("a@b.c");
		param.setSubject("메일 제목");
		param.setFilelist(new File[] {file(3), file(5)});
		param.setFislist(new FileInputStream[] {new FileInputStream(file(7))});
		// Listed files keep their own names, while the stream, having none, is expected under its
		// field name file2.
		assertEquals("{\"to\":\"a@b.c\",\"subject\":\"메일 제목\",\"file0\":{\"filename\":\"mail3\",\"size\":3},"
			+ "\"file1\":{\"filename\":\"mail5\",\"size\":5},\"file2\":{\"filename\":\"file2\",\"size\":7}}", SensmailAPI.sendmail(param).toString());
		server.stop(0);
	}

	@Test
	public void jsonToArrayReadsNestedObjects() throws Exception {
		assertEquals("b", JSONUtil.jsonToArray("[1,{\"a\":\"b\"}]").getJSONObject(1).getString("a"));
	}

	@Test(expected = Exception.class)
	public void jsonToObjectThrowsOnBrokenText() throws Exception {
		JSONUtil.jsonToObject("{\"a\": ");
	}
}
