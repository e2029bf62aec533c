package com.alvolor.korean.host;

import com.baidu.baidutranslate.openapi.client.TranslateApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the translation service: a local HTTP server on 127.0.0.1 that answers
 * TranslateApi's translate and dictionary addresses from glossary.txt beside it, in the JSON forms
 * that TransResultParser and DictResultParser read: a dictionary answer is built from the fields of
 * the glossary entry for the word and the language pair asked. A query or pair the glossary lacks
 * gets the error code UNKNOWN_QUERY. start() points TranslateApi.host at it.
 */
public class TranslateServer {

	public static final int UNKNOWN_QUERY = 40004;

	private final HttpServer server;
	/** "from to query" to its translation */
	private final Map<String, String> translations = new HashMap<String, String>();
	/** dictionary entries: "dict", from, to, word, phonetics, parts and, for en→zh, word forms */
	private final List<String[]> dictionary = new ArrayList<String[]>();

	public static TranslateServer start() throws IOException {
		TranslateServer translateServer = new TranslateServer();
		TranslateApi.host = "http://127.0.0.1:" + translateServer.server.getAddress().getPort();
		return translateServer;
	}

	private TranslateServer() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				TranslateServer.class.getResourceAsStream("glossary.txt"), "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] fields = line.split("\t");
			if (fields[0].equals("dict")) {
				dictionary.add(fields);
			} else {
				translations.put(fields[0] + " " + fields[1] + " " + fields[2], fields[3]);
			}
		}
		reader.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/public/2.0/bmt/translate", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange);
				answer(exchange, translate(form.get("q"), form.get("from"), form.get("to")));
			}
		});
		server.createContext("/public/2.0/translate/dict/simple", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = readForm(exchange);
				answer(exchange, lookUp(form.get("q"), form.get("from"), form.get("to")));
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Each line of the query is translated on its own, as one entry of trans_result.
	 */
	private String translate(String query, String from, String to) {
		try {
			JSONObject reply = new JSONObject();
			reply.put("from", from);
			reply.put("to", to);
			JSONArray results = new JSONArray();
			for (String src : query.split("\n")) {
				String dst = translations.get(from + " " + to + " " + src);
				if (dst == null) {
					reply.put("error_code", UNKNOWN_QUERY);
					reply.put("error_msg", "no translation");
					reply.put("query", query);
					return reply.toString();
				}
				results.put(new JSONObject().put("src", src).put("dst", dst));
			}
			return reply.put("trans_result", results).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The answer for the entry of the word and the pair asked; "auto" matches the entry's own
	 * language.
	 */
	private String lookUp(String word, String from, String to) {
		for (String[] entry : dictionary) {
			if (entry[3].equals(word) && ("auto".equals(from) || entry[1].equals(from))
					&& ("auto".equals(to) || entry[2].equals(to))) {
				return dictAnswer(entry);
			}
		}
		return "{\"errno\":" + UNKNOWN_QUERY + ",\"error_msg\":\"no dictionary entry\"}";
	}

	/**
	 * Builds the answer in the form DictResultParser reads for the entry's pair: ph_zh for zh→en;
	 * ph_am, ph_en and the word forms for en→zh.
	 */
	private static String dictAnswer(String[] entry) {
		try {
			JSONObject symbol = new JSONObject();
			if (entry[1].equals("en")) {
				String[] phonetics = entry[4].split("\\|");
				symbol.put("ph_am", phonetics[0]).put("ph_en", phonetics[1]);
			} else {
				symbol.put("ph_zh", entry[4]);
			}
			JSONArray parts = new JSONArray();
			for (String part : entry[5].split(";")) {
				String[] nameMeans = part.split("=");
				parts.put(new JSONObject().put("part", nameMeans[0])
						.put("means", new JSONArray(Arrays.asList(nameMeans[1].split(",")))));
			}
			JSONObject data = new JSONObject().put("word_name", entry[3])
					.put("symbols", new JSONArray().put(symbol.put("parts", parts)));
			if (entry.length > 6) {
				JSONObject forms = new JSONObject();
				for (String form : entry[6].split(";")) {
					String[] nameWords = form.split("=");
					forms.put(nameWords[0], new JSONArray(Arrays.asList(nameWords[1].split(","))));
				}
				data.put("exchange", forms);
			}
			return new JSONObject().put("errno", 0).put("from", entry[1]).put("to", entry[2])
					.put("data", data).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2) {
				form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] bytes = json.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
