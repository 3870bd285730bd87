/*
 * Echoes each received form field back as JSON, decoding names and text as EUC-KR and reducing
 * file parts to filename and byte count.
 */
package mail;

import java.net.InetSocketAddress;

import net.sf.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 메일 API 서버 대역 (stand-in): sends no mail, answers with the form it received.
 *
 */
public class MailServer {

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", MailServer::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]));
	}

	static void answer(HttpExchange ex) throws java.io.IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), "ISO-8859-1");
		JSONObject json = new JSONObject();
		for (String part : body.split(body.substring(0, body.indexOf("\r\n")))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String[] head = new String(part.substring(0, split).getBytes("ISO-8859-1"), "euc-kr").split("\"");
			String value = part.substring(split + 4, part.length() - 2);
			json.element(head[1], head.length > 3
				? new JSONObject().element("filename", head[3]).element("size", value.length())
				: new String(value.getBytes("ISO-8859-1"), "euc-kr"));
		}
		ex.sendResponseHeaders(200, 0);
		ex.getResponseBody().write(json.toString().getBytes("utf-8"));
		ex.close();
	}
}
