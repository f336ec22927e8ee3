/*
 * Checks the rules the network layer is built on, without any app screen. RxUtil.handleResult
 * unwraps BaseBean replies, ResultJsonDeser decides when data is parsed, CustomException maps
 * throwables to user texts, HttpHeaderInterceptor stamps request headers, and UserInfoStore saves
 * and clears the user. Replies are built in memory with reply() or Gson, and HTTP failures with
 * httpError(). Only the header test sends a real request, to a local MockWebServer. Robolectric
 * supplies the Android context that SPUtils and the store need.
 */
package com.caldelia;

import static com.caldelia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.Exception.CustomException;
import com.caldelia.http.ResultJsonDeser;
import com.caldelia.http.RxUtil;
import com.caldelia.http.interceptor.HttpHeaderInterceptor;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.bean.UserBean;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

/** The rules the requests rest on: reply unwrapping, reply parsing, error texts, headers, the user store. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static <T> BaseBean<T> reply(String code, String message, T data) {
        // Builds a reply with the given string code, message and typed data, as the server's
        // envelope would carry them.
        BaseBean<T> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMessage(message);
        bean.setData(data);
        return bean;
    }

    private static <T> TestObserver<T> handled(Single<BaseBean<T>> upstream) {
        // compose applies the unwrapping transformer and test() subscribes. The wait for either
        // one value or one error lets the checks hold even when the result is delivered
        // asynchronously.
        TestObserver<T> observer = upstream.compose(RxUtil.<T>handleResult()).test();
        waitFor("result", () -> observer.valueCount() + observer.errorCount() > 0);
        return observer;
    }

    @Test
    public void handleResultUnwrapsDataOrRaisesTheServerCode() {
        // Code "200" passes the data through unchanged.
        handled(Single.just(reply("200", "ok", "data"))).assertValue("data");

        // Any other code becomes an ApiException that carries the server's code and message; the
        // data is dropped.
        TestObserver<String> refused = handled(Single.just(reply("201", "账号或密码错误", "ignored")));
        ApiException error = (ApiException) refused.errors().get(0);
        assertEquals("201", error.getCode());
        assertEquals("账号或密码错误", error.getMessage());

        // A transport failure such as ConnectException is turned into a user text instead of
        // passing through raw.
        TestObserver<String> offline = handled(Single.<BaseBean<String>>error(new ConnectException("refused")));
        assertEquals("网络不可用", offline.errors().get(0).getMessage());
    }

    @Test
    public void resultJsonDeserParsesDataOnlyForSuccess() {
        // A type-hierarchy adapter covers BaseBean and its subclasses. The TypeToken keeps the
        // generic UserBean argument, so data is parsed as a UserBean.
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(BaseBean.class, new ResultJsonDeser()).create();
        Type type = new TypeToken<BaseBean<UserBean>>() {}.getType();

        BaseBean<UserBean> ok = gson.fromJson("{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"token\":\"t1\","
                + "\"user\":{\"id\":7,\"userName\":\"张三\",\"workRole\":\"1\"}}}", type);
        assertEquals("t1", ok.getData().getToken());
        assertEquals(7, ok.getData().getUser().getId());
        assertEquals("1", ok.getData().getUser().getWorkRole());

        // Here data is a plain string that could not become a UserBean. With code "201" the data
        // is left null while the code and message are kept.
        BaseBean<UserBean> failed = gson.fromJson("{\"code\":\"201\",\"message\":\"错误\",\"data\":\"not a user\"}", type);
        assertEquals("201", failed.getCode());
        assertEquals("错误", failed.getMessage());
        assertNull(failed.getData());
    }

    private static HttpException httpError(int status) {
        // Builds a raw OkHttp response with the given status and reason phrase "reason <status>",
        // wrapped with an empty text/plain error body in a Retrofit HttpException.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(status).message("reason " + status)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        return new HttpException(Response.error(ResponseBody.create(MediaType.parse("text/plain"), ""), raw));
    }

    @Test
    public void customExceptionMapsFailuresToTexts() {
        // Parse errors, timeouts and statuses 500, 404, 403 and 307 each map to a fixed text.
        // Status 502 has no fixed text and falls back to the reason phrase, and other exceptions
        // keep their own message.
        assertEquals("数据解析错误", CustomException.handleException(new JsonParseException("x")).getMessage());
        assertEquals("请求网络超时", CustomException.handleException(new SocketTimeoutException()).getMessage());
        assertEquals("服务器发生错误", CustomException.handleException(httpError(500)).getMessage());
        assertEquals("请求地址不存在", CustomException.handleException(httpError(404)).getMessage());
        assertEquals("请求被服务器拒绝", CustomException.handleException(httpError(403)).getMessage());
        assertEquals("请求被重定向到其他页面", CustomException.handleException(httpError(307)).getMessage());
        assertEquals("reason 502", CustomException.handleException(httpError(502)).getMessage());
        assertEquals("other", CustomException.handleException(new IllegalStateException("other")).getMessage());
    }

    @Test
    public void headerInterceptorSendsTokenAndClientHeaders() throws Exception {
        // The token comes from UserInfoStore and the device id from the SPUtils key "deviceId".
        UserInfoStore.getInstance().setToken("tok-1");
        SPUtils.getInstance().put("deviceId", "dev-9");
        try (MockWebServer web = new MockWebServer()) {
            web.enqueue(new MockResponse().setBody("{}"));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpHeaderInterceptor()).build();
            // The caller sets its own token header, and the interceptor's stored token replaces
            // it, as the first assert shows.
            client.newCall(new Request.Builder().url(web.url("/x")).header("token", "caller").build()).execute().close();
            RecordedRequest request = web.takeRequest();
            assertEquals("tok-1", request.getHeader("token"));
            assertEquals("Android", request.getHeader("APP-CLIENT-TYPE"));
            assertEquals("dev-9", request.getHeader("APP-DEVICE-ID"));
            assertEquals("application/json", request.getHeader("Content-Type"));
            // Only the version's shape is checked: an optional minus sign followed by digits.
            assertTrue(request.getHeader("APP-VERSION").matches("-?\\d+"));
        }
    }

    @Test
    public void userInfoStoreSavesTheUserAndClearsEverything() {
        // Gson fills the nested user object. saveUserInfo copies id, phone, name and status into
        // the store, while the token is set on its own.
        UserBean bean = new Gson().fromJson("{\"token\":\"t\",\"user\":{\"id\":5,\"phone\":\"13800138000\","
                + "\"userName\":\"管理员\",\"status\":1}}", UserBean.class);
        UserInfoStore store = UserInfoStore.getInstance();
        store.setToken("t");
        store.saveUserInfo(bean);
        assertEquals(5, store.getId());
        assertEquals("13800138000", store.getMobile());
        assertEquals("管理员", store.getNickname());
        assertEquals(1, store.getStatus());

        // Clearing resets the numeric id to 0 and the strings to "", not to null.
        store.clearUserInfo();
        assertEquals(0, store.getId());
        assertEquals("", store.getToken());
        assertEquals("", store.getMobile());
    }
}
