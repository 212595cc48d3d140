package com.alvotra.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import org.junit.Test;
import server.StubServer;

/** The backend stand-in's rules the jobs rest on, asked over HTTP as the app asks them. */
public class ServerRulesTest {
    private static final Proxy PROXY = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start().getPort()));
    private static final String RENTER = "13900000003", OWNER = "13900000001"; // the owner of cars 2001 and 2002

    /** POSTs form fields (name, value, ...) to an endpoint; returns the whole envelope. */
    private static JsonObject call(String endpoint, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.pre.example/" + endpoint).openConnection(PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(endpoint, 200, c.getResponseCode());
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static int code(JsonObject answer) {
        return answer.getAsJsonObject("status").get("code").getAsInt();
    }

    private static String login(String hp) throws Exception {
        assertEquals(0, code(call("user.grant", "hp", hp)));
        return call("user.signinwithgrant", "hp", hp, "code", StubServer.lastCode(hp))
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    private static String day(int fromNow, int hour) {
        return String.format("%tF %02d:00", new Date(System.currentTimeMillis() + fromNow * 86400000L), hour);
    }

    private static String book(String token, String car, int fromNow) throws Exception {
        JsonObject order = call("order.create", "access_token", token, "car_id", car, "start", day(fromNow, 10), "end", day(fromNow + 1, 10));
        assertEquals(order.toString(), 0, code(order));
        return order.getAsJsonObject("data").get("order_id").getAsString();
    }

    @Test
    public void wrongLoginCodeIsRefusedAndTheSentOneGivesAToken() throws Exception {
        String hp = "13800000077";
        assertEquals(0, code(call("user.grant", "hp", hp)));
        String right = StubServer.lastCode(hp);
        assertNotEquals(0, code(call("user.signinwithgrant", "hp", hp, "code", right.equals("000000") ? "111111" : "000000")));
        JsonObject ok = call("user.signinwithgrant", "hp", hp, "code", right);
        assertEquals(0, code(ok));
        assertFalse(ok.getAsJsonObject("data").get("access_token").getAsString().isEmpty());
    }

    @Test
    public void anOrderCannotBeConfirmedTwice() throws Exception {
        String order = book(login(RENTER), "2001", 20);
        String owner = login(OWNER);
        assertEquals(0, code(call("order.confirm", "access_token", owner, "order_id", order, "accept", "1")));
        assertNotEquals(0, code(call("order.confirm", "access_token", owner, "order_id", order, "accept", "1")));
    }

    @Test
    public void searchKeepsToTheCityAndTheFreeCars() throws Exception {
        book(login(RENTER), "2002", 10); // 汉兰达 held over the searched time
        JsonObject found = call("vehicle.search", "city_code", "010", "date_begin", day(10, 12), "date_end", day(10, 18));
        String models = found.getAsJsonObject("data").get("vehicles").toString();
        assertTrue(models, models.contains("朗逸"));     // Beijing, free
        assertFalse(models, models.contains("汉兰达")); // Beijing, booked
        assertFalse(models, models.contains("飞度"));   // Shanghai
    }
}
