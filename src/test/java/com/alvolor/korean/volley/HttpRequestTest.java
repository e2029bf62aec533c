/*
 * Drives HttpRequest against a local com.sun HttpServer that is started fresh for each test on a
 * free port. The listener records every callback flattened into one list: on success the request
 * code, parsed result and extra objects; on error the request code, return code, error text and
 * extra objects. Each step waits for its request's items, compares them with the expected sequence
 * and clears them. The last test calls NamesParser.parser directly to see which return codes keep
 * the parsed result.
 */
package com.alvolor.korean.volley;

import com.alvolor.korean.AppSupport;
import com.alvolor.korean.base.StringHashMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class HttpRequestTest extends AppSupport {

	/** Reads result as a list of names; a null name reads as "". */
	public static class NamesParser extends JsonParser<List<String>> {
		@Override
		protected List<String> parseResult(String result) throws Exception {
			MyJSONArray array = new MyJSONArray(result);
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < array.getLength(); i++) {
				names.add(array.getMyJSONObject(i).getString("name"));
			}
			return names;
		}
	}

	private HttpServer server;
	private String base;
	/**
	 * Filled by the listener and emptied by await, so each step compares only the items of its own
	 * request.
	 */
	private final List<Object> calls = new ArrayList<Object>();
	private final RequestListener listener = new RequestListener() {
		@Override
		public void onRequestSucceed(int requestCode, ResponseEntity responseEntity, Object... objs) {
			// A success adds three items and an error adds four, which is why callers pass 3 or 4
			// to await.
			calls.addAll(Arrays.asList(requestCode, responseEntity.getResult(), Arrays.asList(objs)));
		}

		@Override
		public void onRequestError(int requestCode, int returnCode, String errorString, Object... objs) {
			calls.addAll(Arrays.asList(requestCode, returnCode, errorString, Arrays.asList(objs)));
		}
	};

	/** Answers each path with its body; "/echo" names the method and what was sent. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and base is built from the bound address after
		// start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String sent = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			// /echo returns the request method and URL-decoded body, plus a second entry with a
			// null name; /refused returns return code 1001 with a message; any other path gets a
			// body that is not JSON.
			String body = path.equals("/echo")
					? "{\"returncode\":0,\"message\":\"\",\"result\":[{\"name\":\"" + exchange.getRequestMethod()
							+ " " + URLDecoder.decode(sent, "UTF-8") + "\"},{\"name\":null}]}"
					: path.equals("/refused") ? "{\"returncode\":1001,\"message\":\"参数错误\",\"result\":\"\"}"
					: "not json";
			byte[] bytes = body.getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			// /broken also answers with status 500, while /junk gets 200 with the same non-JSON
			// body; the test expects both to end as return code -1 with NetError.
			exchange.sendResponseHeaders(path.equals("/broken") ? 500 : 200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Passes waitUntil a condition that holds once at least size items are recorded, then copies
	 * and clears them so the next request starts from an empty list.
	 */
	private List<Object> await(int size) throws InterruptedException {
		waitUntil(() -> calls.size() >= size);
		List<Object> result = new ArrayList<Object>(calls);
		calls.clear();
		return result;
	}

	@Test
	public void getAndPostReachOnRequestSucceed() throws Exception {
		HttpRequest request = new HttpRequest(RuntimeEnvironment.getApplication(), listener);

		request.doGetRequest(1, base + "/echo", NamesParser.class, "a", 2);
		// A GET sends no body, so the echoed name is "GET " with nothing after it; the null name
		// reads as "", and both extra objects come back in order.
		assertEquals(Arrays.asList(1, Arrays.asList("GET ", ""), Arrays.asList("a", 2)), await(3));

		StringHashMap params = new StringHashMap();
		params.put("q", "你好");
		request.doPostRequest(2, base + "/echo", params, NamesParser.class);
		// The server decodes the form body, so the expected name is "POST q=你好&", trailing &
		// included; no extra objects gives an empty list.
		assertEquals(Arrays.asList(2, Arrays.asList("POST q=你好&", ""), Arrays.asList()), await(3));
	}

	@Test
	public void otherCodesAndFailuresReachOnRequestError() throws Exception {
		HttpRequest request = new HttpRequest(RuntimeEnvironment.getApplication(), listener);

		request.doGetRequest(3, base + "/refused", NamesParser.class, "x");
		assertEquals(Arrays.asList(3, 1001, "参数错误", Arrays.asList("x")), await(4));
		request.doGetRequest(4, base + "/broken", NamesParser.class);
		assertEquals(Arrays.asList(4, -1, "NetError", Arrays.asList()), await(4));
		request.doPostRequest(5, base + "/junk", new StringHashMap(), NamesParser.class);
		assertEquals(Arrays.asList(5, -1, "NetError", Arrays.asList()), await(4));
	}

	@Test
	public void codesStartingWithNineStillCarryTheResult() throws Exception {
		String names = "[{\"name\":\"a\"}]";
		// Expects a return code starting with 9 (9001) to keep the parsed names, while 1001 with
		// the same result leaves getResult null.
		ResponseEntity nine = new NamesParser().parser("{\"returncode\":9001,\"message\":\"m\",\"result\":" + names + "}");
		assertEquals(Arrays.asList("a"), nine.getResult());
		assertNull(new NamesParser().parser("{\"returncode\":1001,\"message\":\"m\",\"result\":" + names + "}").getResult());
	}
}
