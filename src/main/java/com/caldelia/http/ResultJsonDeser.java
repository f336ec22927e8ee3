/*
 * Gson deserializer for the BaseBean<T> reply wrapper. It copies the code and message fields, and
 * only when the code is the string "200" does it deserialize the data field into the bean's type
 * argument through the Gson context. Any other code returns the bean with no data, and a
 * non-object element yields an empty bean.
 */
package com.caldelia.http;

import android.text.TextUtils;

import com.caldelia.location.base.BaseBean;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析 code 可以解析不同的类型的Json数据
 * data 是一个不确定的类型，因为BaseBean<T>
 */
public class ResultJsonDeser implements JsonDeserializer<BaseBean<?>> {

    /**
     * @param json    基类
     * @param typeOfT 泛型类型
     * @param context 上下文
     */
    @Override
    public BaseBean<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        BaseBean bean = new BaseBean<>();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonElement codeElement = jsonObject.get("code");
            JsonElement messageElement = jsonObject.get("message");
            String code = codeElement == null || codeElement.isJsonNull() ? null : codeElement.getAsString();
            bean.setCode(code);
            bean.setMessage(messageElement == null || messageElement.isJsonNull() ? null : messageElement.getAsString());
            // Error replies return here, so data is never parsed for them and may have any shape.
            if (!TextUtils.equals(code, "200")) {
                return bean;
            }
            JsonElement dataElement = jsonObject.get("data");
            // typeOfT must be a parameterized type; for example, BaseBean<List<X>> makes List<X>
            // the target type for data.
            Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            Object data = context.deserialize(dataElement, type);
            bean.setData(data);
        }
        return bean;
    }
}
