/*
 * Stand-in for the servers that the app talks to and that can't be had here: the member API
 * (Apiurl.aspx, at service.example, api.example and shop.example) and the coin price API
 * (api.aspx, at www.eobot.com). It keeps members, their transactions and the coin rates in
 * memory, starting from a data file, and serves http on port 80 and https on port 443.
 *
 * Run: java stubs/Backend.java stubs/backend-data.txt <PKCS12 key store for https, password changeit>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    static class Member {
        String id, mobile;
        int coinsAvailable, coinBalance;
        BigDecimal incomeWallet;
        List<String> transactions = new ArrayList<>();
    }

    static final Map<String, Member> members = new LinkedHashMap<>();
    static final Map<String, BigDecimal> rates = new HashMap<>();
    static int lastTransaction = 0;

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("member")) {
                Member m = new Member();
                m.id = f[1];
                m.mobile = f[2];
                m.coinsAvailable = Integer.parseInt(f[3]);
                m.coinBalance = Integer.parseInt(f[4]);
                m.incomeWallet = new BigDecimal(f[5]);
                members.put(m.id, m);
            } else if (f[0].equals("rate")) {
                rates.put(f[1], new BigDecimal(f[2]));
            }
        }

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", Backend::handle);
        http.start();

        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Backend::handle);
        https.start();
        System.out.println("Backend stand-in: http on 127.0.0.1:80, https on 127.0.0.1:443");
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        // Read as text: the app's "//api/..." paths would parse as a host name.
        String target = exchange.getRequestURI().toString();
        int mark = target.indexOf('?');
        String path = (mark < 0 ? target : target.substring(0, mark)).replaceAll("/+", "/");
        Map<String, String> query = new HashMap<>();
        for (String pair : mark < 0 ? new String[0] : target.substring(mark + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        String type = "text/plain";
        if (path.equals("/api/Apiurl.aspx")) {
            String msg = query.getOrDefault("msg", "");
            body = command(msg.trim().split(" +"));
            if (body.startsWith("{")) {
                type = "application/json";
            }
        } else if (path.equals("/api.aspx")) {
            String coin = query.getOrDefault("coin", "");
            BigDecimal rate = rates.get(coin);
            body = rate == null ? "{\"error\":\"Unknown coin " + coin + "\"}" : "{\"" + coin + "\":" + rate.toPlainString() + "}";
            type = "application/json";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Carries out one member API command: its name, then the member id, then its arguments. */
    static String command(String[] words) throws IOException {
        String name = words[0];
        if (!name.equals("CoinAvailable") && !name.equals("Purchase") && !name.equals("coin")
                && !name.equals("IncomeWallet50") && !name.equals("BarCode")) {
            return "Unknown command " + name;
        }
        Member m = words.length > 1 ? members.get(words[1]) : null;
        if (m == null) {
            return "Unknown member " + (words.length > 1 ? words[1] : "");
        }
        switch (name) {
            case "CoinAvailable":
                return String.valueOf(m.coinsAvailable);
            case "coin":
                return String.valueOf(m.coinBalance);
            case "Purchase": {
                int coins;
                try {
                    coins = Integer.parseInt(words.length > 2 ? words[2] : "");
                } catch (NumberFormatException e) {
                    coins = 0;
                }
                if (coins <= 0) {
                    return "Purchase refused: coins must be a positive whole number";
                }
                if (coins > m.coinsAvailable) {
                    return "Purchase refused: only " + m.coinsAvailable + " coins are available";
                }
                m.coinsAvailable -= coins;
                m.coinBalance += coins;
                String transaction = "TX" + (++lastTransaction);
                m.transactions.add(transaction);
                return "Purchased " + coins + " coins. Transaction ID: " + transaction;
            }
            case "IncomeWallet50": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(words.length > 2 ? words[2] : "");
                } catch (NumberFormatException e) {
                    amount = BigDecimal.ZERO;
                }
                if (amount.signum() <= 0) {
                    return "Transfer refused: the amount must be a positive number";
                }
                if (amount.compareTo(m.incomeWallet) > 0) {
                    return "Transfer refused: the income wallet holds only " + m.incomeWallet.toPlainString();
                }
                m.incomeWallet = m.incomeWallet.subtract(amount);
                return "Transferred " + amount.toPlainString() + ". Income wallet balance: " + m.incomeWallet.toPlainString();
            }
            default: {
                StringBuilder json = new StringBuilder("{\"BarCode\":[");
                for (String transaction : m.transactions) {
                    if (json.charAt(json.length() - 1) == '}') {
                        json.append(',');
                    }
                    json.append("{\"TransactionID\":\"").append(transaction)
                            .append("\",\"Image\":\"data:image/png;base64,").append(barcode(transaction)).append("\"}");
                }
                return json.append("]}").toString();
            }
        }
    }

    /** A plain barcode PNG, Base64: each character's 8 bits as bars, a wide bar for a 1. */
    static String barcode(String text) throws IOException {
        byte[] chars = text.getBytes(StandardCharsets.US_ASCII);
        BufferedImage image = new BufferedImage(10 + chars.length * 8 * 5, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        int x = 5;
        for (byte c : chars) {
            for (int bit = 7; bit >= 0; bit--) {
                int width = ((c >> bit) & 1) == 1 ? 3 : 1;
                for (int dx = 0; dx < width; dx++) {
                    for (int y = 4; y < 36; y++) {
                        image.setRGB(x + dx, y, 0x000000);
                    }
                }
                x += 5;
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
