// Stand-in for the file-record server that CompressSuccessActivity posts createFileRecord1 to
// (retrofitService.ApiService): it keeps and prints each record it is sent and answers a
// BaseSocketBean as JSON. Plain Java, no framework: java stubs/recordserver/RecordServer.java [port]
package recordserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordServer {
    /** Every record received, its form fields by name, in the order they came. */
    public static final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<>());

    /** Serves on 127.0.0.1 at port until stopped. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> record = new LinkedHashMap<>();
            for (String pair : read(exchange.getRequestBody()).split("&")) {
                String[] field = pair.split("=", 2);
                record.put(URLDecoder.decode(field[0], "UTF-8"), field.length > 1 ? URLDecoder.decode(field[1], "UTF-8") : "");
            }
            records.add(record);
            System.out.println("record " + records.size() + " at " + exchange.getRequestURI() + ": " + record);
            String name = String.valueOf(record.get("file_name")).replace("\\", "\\\\").replace("\"", "\\\"");
            byte[] answer = ("{\"code\":1,\"msg\":\"record " + records.size() + " kept: " + name + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        start(port);
        System.out.println("record server on 127.0.0.1:" + port);
    }
}
