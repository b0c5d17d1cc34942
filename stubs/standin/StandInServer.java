/*
 * Stand-in for the two servers the app reads, which can't be reached here: the wallpaper site
 * (papers.co) and the video wallpaper API (service.videowp.adesk.com). It serves the folders
 * papers/ and videowp/ beside this file over HTTPS on 127.0.0.1:443, in the markup and JSON the
 * app parses. The JVM reaches it under the code's own URLs through stubs/hosts and stubs/trust.p12.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    private static final int PAGE_SIZE = 10;
    private static final String THUMB = "_360_360";
    private final File papers;
    private final File videos;

    private StandInServer(File root) {
        papers = new File(root, "standin/papers");
        videos = new File(root, "standin/videowp");
    }

    /**
     * Starts the stand-in once for this JVM over the stubs/ folder; later calls do nothing. Each
     * Robolectric sandbox loads this class anew, so the JVM-wide mark is a system property.
     */
    public static synchronized void start(File stubs) throws Exception {
        if (System.getProperty("standin.started") != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(stubs, "standin.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        StandInServer standIn = new StandInServer(stubs);
        server.createContext("/", standIn::handle);
        server.start();
        System.setProperty("standin.started", "true");
    }

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs"));
        System.out.println("stand-in serving on https://127.0.0.1:443");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String base = "https://" + host;
        try {
            if (path.startsWith("/page/")) {
                listPage(exchange, base, Integer.parseInt(path.replaceAll("\\D", "")));
            } else if (path.startsWith("/wallpaper/")) {
                wallpaper(exchange, path.substring("/wallpaper/".length()));
            } else if (path.startsWith("/v1/aibizhi/")) {
                videoBatch(exchange, base, query(exchange.getRequestURI().getRawQuery()));
            } else if (path.startsWith("/files/")) {
                send(exchange, 200, type(path), file(videos, path.substring("/files/".length())));
            } else {
                wallpaperPage(exchange, base, path.replace("/", ""));
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The listing's page n: ten wallpapers a page, the last page shorter, past it none. */
    private void listPage(HttpExchange exchange, String base, int page) throws IOException {
        List<String> names = names(papers, ".jpg");
        StringBuilder items = new StringBuilder();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, names.size()); i++) {
            String name = names.get(i);
            items.append("<li><div class=\"post\"><div class=\"thumbs\"><a href=\"").append(base).append('/').append(name)
                    .append("/\"><img src=\"").append(base).append("/wallpaper/").append(name).append(THUMB)
                    .append(".jpg\"></a></div></div></li>\n");
        }
        html(exchange, items.length() == 0 ? 404 : 200, "<div class=\"container\"><div class=\"postcontainer\">"
                + "<div class=\"postimagesbox\"><div class=\"postimages\"><ul class=\"postul\">\n" + items
                + "</ul></div></div></div></div>");
    }

    /** One wallpaper's page: the second download box links the full image. */
    private void wallpaperPage(HttpExchange exchange, String base, String name) throws IOException {
        file(papers, name + ".jpg");
        String image = base + "/wallpaper/" + name;
        html(exchange, 200, "<div class=\"container\"><div class=\"singlecontainer\"><div class=\"singlebottom\">"
                + "<div class=\"singlemid\">\n<div class=\"downloadbox\"><a href=\"" + image + THUMB + ".jpg\">360x360</a></div>\n"
                + "<div class=\"downloadbox\"><a href=\"" + image + ".jpg\">Download</a></div>\n</div></div></div></div>");
    }

    /** The full image, or for a name ending _360_360 that image scaled to 360 by 360. */
    private void wallpaper(HttpExchange exchange, String fileName) throws IOException {
        byte[] full = file(papers, fileName.replace(THUMB, ""));
        if (!fileName.contains(THUMB)) {
            send(exchange, 200, "image/jpeg", full);
            return;
        }
        Image scaled = ImageIO.read(new ByteArrayInputStream(full)).getScaledInstance(360, 360, Image.SCALE_SMOOTH);
        BufferedImage thumb = new BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB);
        thumb.getGraphics().drawImage(scaled, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "jpg", out);
        send(exchange, 200, "image/jpeg", out.toByteArray());
    }

    /** {"res": {"videowp": [...]}} for limit entries from skip on; past the end an empty list. */
    private void videoBatch(HttpExchange exchange, String base, Map<String, String> query) throws IOException {
        List<String> names = names(videos, ".mp4");
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        List<Map<String, String>> batch = new ArrayList<>();
        for (int i = skip; i < Math.min(skip + limit, names.size()); i++) {
            Map<String, String> entry = new LinkedHashMap<>();
            String files = base + "/files/" + names.get(i);
            entry.put("img", files + ".png");
            entry.put("name", names.get(i));
            entry.put("video", files + ".mp4");
            entry.put("view_video", files + ".mp4");
            batch.add(entry);
        }
        Map<String, Object> res = new HashMap<>();
        res.put("videowp", batch);
        Map<String, Object> body = new HashMap<>();
        body.put("res", res);
        send(exchange, 200, "application/json", JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> names(File folder, String ending) {
        List<String> names = new ArrayList<>();
        for (String file : folder.list()) {
            if (file.endsWith(ending)) {
                names.add(file.substring(0, file.length() - ending.length()));
            }
        }
        names.sort(null);
        return names;
    }

    private static byte[] file(File folder, String name) throws IOException {
        File file = new File(folder, name);
        if (!file.getParentFile().equals(folder)) {
            throw new IOException(name);
        }
        return Files.readAllBytes(file.toPath());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return query;
    }

    private static String type(String path) {
        return path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private static void html(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
