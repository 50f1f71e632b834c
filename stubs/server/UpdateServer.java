// Stand-in for the app's update server at herbal.example: a small working replacement on port 80.
// GET /checkUpdate?pn=NAME&pv=VERSION answers "Old" when VERSION is older than the latest version
// of program NAME, else "Latest"; GET /download/herbal_medicine.apk sends the apk file.
// Start: java stubs/server/UpdateServer.java NAME LATEST_VERSION APK_FILE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {
	public static void main(String[] args) throws IOException {
		start(args[0], args[1], new File(args[2]));
		System.out.println("Update server on port 80: " + args[0] + " " + args[1] + ", " + args[2]);
	}

	public static HttpServer start(String program, String latest, File apk) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
		server.createContext("/checkUpdate", exchange -> {
			Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
			boolean old = program.equals(query.get("pn")) && older(query.get("pv"), latest);
			send(exchange, (old ? "Old" : "Latest").getBytes(StandardCharsets.UTF_8));
		});
		server.createContext("/download/herbal_medicine.apk",
				exchange -> send(exchange, Files.readAllBytes(apk.toPath())));
		server.start();
		return server;
	}

	static boolean older(String version, String latest) {
		try {
			return new BigDecimal(version).compareTo(new BigDecimal(latest)) < 0;
		} catch (RuntimeException e) {
			return false;
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
					parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	static void send(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
