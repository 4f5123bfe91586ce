package com.zalmerix.exhibition.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.WebSocket;

/**
 * The backend stand-in's data, in memory: the tables of data.json (each a list of rows), the
 * config block, and what the running server adds (login tokens, SMS codes, uploads, meeting-room
 * members). Paths "/files/..." of the data file become absolute URLs on this server when loaded.
 */
public class Store {
    public final String host;
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    public final Map<String, Object> config;
    /** login token -> user_id */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent to it */
    public final Map<String, String> codes = new HashMap<>();
    public String lastCode;
    /** uploaded file name (under /files/upload/) -> bytes */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** meeting room id -> its sockets and their user ids */
    public final Map<String, Map<WebSocket, String>> rooms = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public Store(String host, File dataFile) throws IOException {
        this.host = host;
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        Map<String, Object> data = (Map<String, Object>) plain(JsonParser.parseString(text));
        config = (Map<String, Object>) data.remove("config");
        for (Map.Entry<String, Object> e : data.entrySet()) {
            tables.put(e.getKey(), (List<Map<String, Object>>) e.getValue());
        }
    }

    /** JSON tree -> maps, lists, strings, longs/doubles, booleans; "/files/x" -> host + "files/x". */
    private Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                l.add(plain(x));
            }
            return l;
        }
        if (e.isJsonNull()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) p.getAsLong() : (Object) d;
        }
        String s = p.getAsString();
        return s.startsWith("/files/") ? url(s.substring(1)) : s;
    }

    /** Absolute URL on this server for a path without leading slash. */
    public String url(String path) {
        return host + path;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** First row of the table whose field equals the value (compared as strings), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Rows of the table whose field equals the value. */
    public List<Map<String, Object>> all(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && Objects.equals(String.valueOf(row.get(field)), String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> config(String name) {
        return (Map<String, Object>) config.get(name);
    }

    public Map<String, Object> user(Object userId) {
        return find("users", "user_id", userId);
    }

    /** The user a login token was issued to, or null. */
    public Map<String, Object> userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A new id for the table's id field: one above the highest there. */
    public String nextId(String table, String field) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(row.get(field))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }
}
