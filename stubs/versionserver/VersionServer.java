// Stand-in for the site that serves the plugin's newest version text: answers any HTTP GET on a loopback port.
package versionserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class VersionServer {
	public static HttpServer start(int port, String text) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", ex -> {
			byte[] b = text.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			try(OutputStream o = ex.getResponseBody()) {
				o.write(b);
			}
		});
		server.start();
		return server;
	}
	/**
	 * Arguments: the port and the version text.
	 */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Version server on 127.0.0.1:" + args[0] + " answers " + args[1]);
	}
}
