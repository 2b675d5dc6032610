package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The record server's API. */
public interface ApiService {
    /** Records one file that a member has made. */
    @FormUrlEncoded
    @POST("api/file/record")
    Observable<BaseSocketBean> createFileRecord1(@Field("token") String token, @Field("type") String type,
                                                 @Field("mode") String mode, @Field("file_name") String fileName,
                                                 @Field("file_size") int fileSize, @Field("function") String function,
                                                 @Field("package_name") String packageName);
}
