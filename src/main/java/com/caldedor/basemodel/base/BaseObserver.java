package com.caldedor.basemodel.base;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Receives one answer of the server. A failure is shown as a toast: the server's "msg" when its
 * error body has one, else the error's own message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        if (e instanceof HttpException && ((HttpException) e).response() != null) {
            ResponseBody body = ((HttpException) e).response().errorBody();
            try {
                JsonElement serverMsg = JsonParser.parseString(body.string()).getAsJsonObject().get("msg");
                if (serverMsg != null && !serverMsg.isJsonNull()) {
                    msg = serverMsg.getAsString();
                }
            } catch (Exception ignored) {
                // not the server's JSON: keep the error's message
            }
        }
        if (msg != null) {
            Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
