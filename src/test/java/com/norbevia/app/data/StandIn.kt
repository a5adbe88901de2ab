/*
 * Wires the real data-layer clients to a StubServer so they can run in JVM tests. StandIn owns the
 * server's lifetime and hands out App objects. Each App keeps its own in-memory string map in
 * place of preferences, so logins never leak between Apps. The main client reads the saved login
 * on every request and can refresh it through the auth client, which writes the new login into the
 * same map. loginData therefore always shows what was last stored.
 */
package com.norbevia.app.data

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.google.gson.Gson
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.RemoteHttpClient
import com.norbevia.app.data.api.interceptor.AuthorizationBasicInterceptor
import com.norbevia.app.data.api.interceptor.AuthorizationTokenInterceptor
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.stubserver.StubServer
import io.reactivex.Observable
import java.io.File
import java.util.Base64

/** The stand-in server, started on a free port from the seed. */
class StandIn : AutoCloseable {
    /**
     * The server starts when the StandIn is created and stops in close.
     */
    val server: StubServer = StubServer(0, File("stubs/server/seed.json")).start()
    fun app(isClient: Boolean = true) = App("http://127.0.0.1:${server.port}", isClient)
    override fun close() = server.stop()
}

/**
 * The app's "auth" and "main" clients as the app will wire them: one FuelManager each on the server root, with the
 * headers, then Basic client credentials (auth) or the bearer token with refresh (main); preferences are a map.
 */
class App(basePath: String, isClient: Boolean) {
    private val gson = Gson()
    private val strings = mutableMapOf<String, String>()
    /**
     * A null value removes the key; any other value replaces what was stored under it.
     */
    private val saveLogin = LocalSaveObject<LoginData>(gson, op { r: SaveStringRequest -> r.value.let { if (it == null) strings.remove(r.key) else strings.put(r.key, it) }; Unit })
    /**
     * Reads from the same map the saver writes to.
     */
    private val getLogin = LocalGetObject<LoginData>(gson, op { Optional(strings[it.key]) })
    private val headers = HeadersInterceptor(isClient, "NorbeVia", "5.6", "1", "1", "14")
    private val basic = Base64.getEncoder().encodeToString("norbevia-android:norbevia-stub-secret".toByteArray())

    /**
     * Sends Basic client credentials; it is used for login and for token refresh.
     */
    val auth: HttpClient = RemoteHttpClient(fuel(basePath, AuthorizationBasicInterceptor(basic)), gson)
    /**
     * The token interceptor reads the login through getLogin and refreshes it through RefreshLogin
     * on the auth client, which saves the result through saveLogin.
     */
    val main: HttpClient = RemoteHttpClient(fuel(basePath, AuthorizationTokenInterceptor(getLogin, RefreshLogin(auth, saveLogin))), gson)

    /**
     * Uses the same map as the interceptor, so a test can alter the stored login between calls.
     * Assigning null throws because of the !!.
     */
    var loginData: LoginData?
        get() = getLogin(GetObjectRequest(LoginData::class)).blockingFirst().value
        set(value) { saveLogin(SaveObjectRequest(value!!)).blockingFirst() }

    /**
     * Builds a new Login for each call; it stores its result through saveLogin, so the main client
     * sees it.
     */
    fun login(email: String, password: String) = Login(auth, saveLogin)(LoginRequest(email, password))

    /**
     * Each client gets its own FuelManager, so their authorization interceptors never mix.
     */
    private fun fuel(basePath: String, authorization: ((Request) -> Request) -> (Request) -> Request) = FuelManager().apply {
        this.basePath = basePath
        addRequestInterceptor(headers)
        addRequestInterceptor(authorization)
    }

    /**
     * Adapts a plain function to Operation. fromCallable runs it only on subscription, once per
     * subscriber.
     */
    private fun <I, O> op(f: (I) -> O) = object : Operation<I, O> {
        override fun invoke(input: I): Observable<O> = Observable.fromCallable { f(input) }
    }
}
