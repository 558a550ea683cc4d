/*
 * Retrofit interface that posts one multipart chat message to the messages endpoint of the
 * assistant named in the path, sends auth, device-id and package-name headers, and returns the raw
 * response body.
 */
package com.example.chatgptbackend;

import androidx.annotation.Keep;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

@Keep
public interface ApiServices {
    @Multipart
    @POST("/assistants/{assistant-type}/messages")
    Call<ResponseBody> sendMessage(
            @Header("Authorization") String authorization,
            @Header("X-Device-Id") String xDeviceId,
            @Header("Package-Name") String packageName,
            @Path("assistant-type") String assistantType,
            @Part("message") RequestBody message,
            @Part("threadId") RequestBody threadId,
            @Part List<MultipartBody.Part> file
    );
}
