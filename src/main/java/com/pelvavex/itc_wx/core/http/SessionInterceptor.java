package com.pelvavex.itc_wx.core.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.core.account.AccountUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the server know the user and the exam: a form without the session field gets
 * php_new_123sid and ctype, one whose php_new_123sid is empty gets the session id, and a GET
 * without it gets both as query parameters. The session id comes from AccountUtil; while there is
 * none, it is fetched from /app_user/get_session_id/ on the login host and stored there.
 */
public class SessionInterceptor implements Interceptor {

    private static final String SID_PATH = "/app_user/get_session_id/";
    private static final String SID = "php_new_123sid";
    private static final String CTYPE = "ctype";
    private static final Type SID_RESPONSE = new TypeToken<BaseResponse<Map<String, String>>>() {
    }.getType();

    private final Gson mGson;

    public SessionInterceptor(Gson gson) {
        mGson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().encodedPath().equals(SID_PATH)) {
            return chain.proceed(request);
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            boolean hasSid = false;
            for (int i = 0; i < form.size(); i++) {
                if (SID.equals(form.name(i))) {
                    hasSid = true;
                    builder.add(SID, form.value(i).isEmpty() ? sid(chain) : form.value(i));
                } else {
                    builder.addEncoded(form.encodedName(i), form.encodedValue(i));
                }
            }
            if (!hasSid) {
                builder.add(SID, sid(chain)).add(CTYPE, AccountUtil.getCtype());
            }
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (request.body() == null && request.url().queryParameter(SID) == null) {
            request = request.newBuilder().url(request.url().newBuilder()
                    .addQueryParameter(SID, sid(chain)).addQueryParameter(CTYPE, AccountUtil.getCtype()).build()).build();
        }
        return chain.proceed(request);
    }

    /**
     * The one place where the app gets a session id.
     */
    private synchronized String sid(Chain chain) throws IOException {
        if (TextUtils.isEmpty(AccountUtil.getSid())) {
            Request request = new Request.Builder().url(chain.request().url().resolve(SID_PATH))
                    .header(HostInterceptor.DOMAIN_NAME, "login").post(new FormBody.Builder().build()).build();
            try (Response response = chain.proceed(request)) {
                BaseResponse<Map<String, String>> answer = mGson.fromJson(response.body().string(), SID_RESPONSE);
                if (answer != null && answer.getData() != null) {
                    AccountUtil.setSid(answer.getData().get("sid"));
                }
            } catch (JsonParseException e) {
                throw new IOException("no session id in the answer", e);
            }
        }
        return AccountUtil.getSid();
    }
}
