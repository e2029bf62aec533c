/*
 * Checks TranslateApi, TranslateClient and the result parsers against TranslateServer, which
 * start() runs on a local port before each test while pointing TranslateApi.host at it. The shared
 * callback stores either the response text or the error code in answer, and awaitAnswer waits for
 * that value and resets it, so each request must be awaited before the next one. The parser tests
 * feed JSON strings directly: the flat and array forms of trans_result, both dictionary layouts,
 * error-code fields and their messages. The last test checks that the logging switch turns the
 * request log on and off.
 */
package com.baidu.baidutranslate.openapi;

import android.content.Context;
import android.util.Log;

import com.alvolor.korean.AppSupport;
import com.alvolor.korean.host.TranslateServer;
import com.baidu.baidutranslate.openapi.client.ErrorMessages;
import com.baidu.baidutranslate.openapi.client.TranslateApi;
import com.baidu.baidutranslate.openapi.entity.DictResult;
import com.baidu.baidutranslate.openapi.entity.Symbol;
import com.baidu.baidutranslate.openapi.entity.TransResult;
import com.baidu.baidutranslate.openapi.http.ResponseCallback;
import com.baidu.baidutranslate.openapi.parser.DictErrorFactory;
import com.baidu.baidutranslate.openapi.parser.DictResultParser;
import com.baidu.baidutranslate.openapi.parser.TransResultParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TranslateApiTest extends AppSupport {

	private static final String ID = "client";

	private final Context context = RuntimeEnvironment.getApplication();
	private TranslateServer server;
	private Object answer;

	@Before
	public void startServer() throws Exception {
		server = TranslateServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
		// enableLog is called on the class itself, so it is switched off after every test to keep
		// one test's logging out of the next.
		TranslateClient.enableLog(false);
	}

	private final ResponseCallback callback = new ResponseCallback() {
		@Override
		public void onSuccess(String content) {
			answer = content;
		}

		@Override
		public void onFailure(int errorCode) {
			answer = errorCode;
		}
	};

	/** The callback comes on the main looper. */
	private Object awaitAnswer() throws InterruptedException {
		waitUntil(() -> answer != null);
		// The answer is cleared before returning, so the next awaitAnswer waits for a new answer
		// rather than seeing this one.
		Object result = answer;
		answer = null;
		return result;
	}

	@Test
	public void translateAndTranslateAsync() throws Exception {
		// The query's outer spaces are expected to be trimmed. The server translates each line
		// separately, and the lines come back in trans_result joined by a newline.
		TranslateApi.translate(context, ID, " 你好\n谢谢 ", "zh", "kor", callback);
		TransResult result = TransResultParser.parse((String) awaitAnswer());
		assertEquals(0, result.error_code);
		assertEquals("你好\n谢谢", result.query);
		assertEquals("안녕하세요\n감사합니다", result.trans_result);

		TranslateApi.translateAsync(context, ID, "사랑해요", "kor", "zh", callback);
		assertEquals("我爱你", TransResultParser.parse((String) awaitAnswer()).trans_result);

		// A query the glossary lacks still arrives through onSuccess, as a parsed result carrying
		// UNKNOWN_QUERY and echoing the query.
		TranslateApi.translateAsync(context, ID, "不知道", "zh", "kor", callback);
		result = TransResultParser.parse((String) awaitAnswer());
		assertEquals(TranslateServer.UNKNOWN_QUERY, result.error_code);
		assertEquals("不知道", result.query);
	}

	@Test
	public void queryDictSimpleBothDirections() throws Exception {
		// With from null and to empty, the answer is still the en entry. The forms it lists fill
		// word_past, and forms it lacks, such as word_er, stay null.
		TranslateApi.queryDictSimple(context, ID, "go", null, "", callback);
		DictResult go = DictResultParser.parse((String) awaitAnswer());
		assertEquals("en", go.from);
		Symbol symbol = go.symbols.get(0);
		assertEquals("ɡoʊ", symbol.ph_am);
		assertEquals("ɡəʊ", symbol.ph_en);
		assertEquals("vi.", symbol.dict_means.get(0).part);
		assertEquals(Arrays.asList("去", "走", "离开"), symbol.dict_means.get(0).means);
		assertEquals(Arrays.asList("went"), go.exchange.word_past);
		assertNull(go.exchange.word_er);

		TranslateApi.queryDictSimpleAsync(context, ID, "你好", "zh", "en", callback);
		DictResult hello = DictResultParser.parse((String) awaitAnswer());
		symbol = hello.symbols.get(0);
		assertEquals("nǐ hǎo", symbol.ph_zh);
		assertEquals("叹词", symbol.dict_means.get(0).part);
		assertEquals(Arrays.asList("hello", "hi"), symbol.dict_means.get(0).means);
		// No exchange object is expected in this zh→en answer, so the parsed exchange is null.
		assertNull(hello.exchange);

		TranslateApi.queryDictSimpleAsync(context, ID, "xyz", "en", "zh", callback);
		assertEquals(TranslateServer.UNKNOWN_QUERY, DictResultParser.parse((String) awaitAnswer()).error_code);
	}

	@Test
	public void failuresGiveErrorCodes() throws Exception {
		// With the server stopped, the connection fails, and TranslateClient's listener receives a
		// TransResult carrying code 7340034 and its message rather than a bare code.
		server.stop();
		new TranslateClient(context, ID).translate("你好", "zh", "kor", result -> answer = result);
		TransResult noNetwork = (TransResult) awaitAnswer();
		assertEquals(7340034, noNetwork.error_code);
		assertEquals("无网络", noNetwork.error_msg);

		server = TranslateServer.start();
		// The com.sun server answers 404 for a path with no context, and that arrives through
		// onFailure as the integer 7340040; the next test's start() sets host again.
		TranslateApi.host += "/missing";
		TranslateApi.translate(context, ID, "你好", "zh", "kor", callback);
		assertEquals(7340040, awaitAnswer());

		assertEquals("服务器端返回数据格式出错", DictErrorFactory.buildErrorResult(7340048).error_msg);
		assertEquals("", ErrorMessages.getMessage(1));
	}

	@Test
	public void transResultParserLayoutsAndToJson() {
		TransResult flat = TransResultParser.parse("{\"from\":\"zh\",\"to\":\"kor\",\"query\":\"你好\",\"trans_result\":\"안녕하세요\"}");
		assertEquals("안녕하세요", flat.trans_result);
		TransResult array = TransResultParser.parse("{\"trans_result\":[1,{\"src\":\"a\",\"dst\":\"b\"}]}");
		// In the array form, the non-object entry 1 gives an empty line and the object gives its
		// dst, joined by a newline, hence "\nb".
		assertEquals("\nb", array.trans_result);

		TransResult back = TransResultParser.parse(TransResultParser.toJson(flat));
		assertEquals("你好", back.query);
		assertEquals("안녕하세요", back.trans_result);

		// An error result built from a code carries that code's message, and the toJson round trip
		// keeps the code, the message and the query set afterwards.
		TransResult error = TransResultParser.buildErrorResult(7340036);
		error.query = "你好";
		back = TransResultParser.parse(TransResultParser.toJson(error));
		assertEquals(7340036, back.error_code);
		assertEquals("网络连接超时", back.error_msg);
		assertEquals("你好", back.query);
		assertNull(TransResultParser.parse("not json"));
	}

	@Test
	public void dictResultParserOtherFormsAndErrors() {
		// In this layout the phonetic comes from word_symbol, and the means come from word_mean
		// objects or plain strings, with the empty object skipped.
		Symbol other = DictResultParser.parse("{\"from\":\"zh\",\"to\":\"en\",\"data\":{\"symbols\":[{\"word_symbol\":\"nǐ hǎo\","
				+ "\"parts\":[{\"part_name\":\"叹词\",\"means\":[{\"word_mean\":\"hello\"},{},\"hi\"]}]}]}}").symbols.get(0);
		assertEquals("nǐ hǎo", other.ph_zh);
		assertEquals("叹词", other.dict_means.get(0).part);
		assertEquals(Arrays.asList("hello", "hi"), other.dict_means.get(0).means);

		// When both error_code and errno are present, error_code is used; errno alone also fills
		// error_code.
		DictResult both = DictResultParser.parse("{\"error_code\":5,\"errno\":6,\"error_msg\":\"m\"}");
		assertEquals(5, both.error_code);
		assertEquals(6, DictResultParser.parse("{\"errno\":6}").error_code);
		// A zh→kor answer is expected to get code 7348224 and its message; an answer without data,
		// or text that is not JSON, parses to null.
		DictResult direction = DictResultParser.parse("{\"from\":\"zh\",\"to\":\"kor\",\"data\":{}}");
		assertEquals(7348224, direction.error_code);
		assertEquals("不支持的离线翻译方向", ErrorMessages.getMessage(direction.error_code));
		assertNull(DictResultParser.parse("{\"from\":\"en\",\"to\":\"zh\"}"));
		assertNull(DictResultParser.parse("not json"));
	}

	@Test
	public void enableLogSwitchesTheSdkLog() throws Exception {
		// With logging on, a debug line containing "request " plus the host is expected; after the
		// logs are cleared and logging is turned off, no debug line may contain "request".
		TranslateClient.enableLog(true);
		TranslateApi.translate(context, ID, "你好", "zh", "kor", callback);
		awaitAnswer();
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.contains("request " + TranslateApi.host)));

		ShadowLog.clear();
		TranslateClient.enableLog(false);
		TranslateApi.translate(context, ID, "你好", "zh", "kor", callback);
		awaitAnswer();
		assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.type == Log.DEBUG && log.msg.contains("request")));
	}
}
