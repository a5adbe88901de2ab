/*
 * Converts a login response into LoginData with an absolute expiry time.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.domain.architecture.misc.Mapper
import java.util.concurrent.TimeUnit

class LoginDataMapper: Mapper<LoginDataDTO, LoginData> {
    override fun LoginDataDTO.map(): LoginData {
        // expirationTime is epoch milliseconds: now plus expires_in seconds, less 5 seconds. For
        // example, expires_in 3600 at time T gives T + 3,595,000.
        return LoginData(
            accessToken = this.access_token,
            refreshToken = this.refresh_token,
            expirationTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(this.expires_in - 5L/*seconds early*/),
        )
    }
}
