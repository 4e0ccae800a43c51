/*
 * Builds Retrofit clients for one endpoint interface with three GET requests: a place query sent
 * as a single "data" parameter, a key-based location lookup, and a free-text search returning a
 * JSON list of places. createApi takes its base URL from ApiConfig, while createApiForUrl takes
 * the caller's, so the same interface can point at different hosts. Each call builds a new OkHttp
 * client and Gson converter.
 */
package com.norvedex.radar.navigation.android2023.helper

import okhttp3.OkHttpClient
import com.norvedex.radar.navigation.android2023.model.DestinationHistory
import com.norvedex.radar.navigation.android2023.model.IpLocation
import com.norvedex.radar.navigation.android2023.model.PlaceData
import config.ApiConfig
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object ApiUtils {
    interface Api {
        /**
         * Paths are relative, so they resolve against whichever base URL was given; Retrofit
         * requires that base URL to end with a slash.
         */
        @GET("api/interpreter")
        fun getPlaces(
            @Query("data") data: String,
        ): Call<PlaceData>

        @GET("json")
        fun getLocation(
            @Query("key") key: String,
        ): Call<IpLocation>

        /**
         * By default this is an unbounded search for up to 99 results in JSON. A null viewbox is
         * left out of the query string.
         */
        @GET("search")
        fun getSuggestions(
            @Query("q") query: String,
            @Query("viewbox") viewbox: String?,
            @Query("bounded") bounded: Int = 0,
            @Query("limit") limit: Int = 99,
            @Query("format") format: String = "json",
        ): Call<List<DestinationHistory>>
    }

    fun createApi(): Api {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl())
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    fun createApiForUrl(baseUrl: String): Api {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder().run {
            build()
        }
    }
}
