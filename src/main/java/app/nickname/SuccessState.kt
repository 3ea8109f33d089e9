/*
 * A finished update, carrying the nickname that was sent.
 */
package app.nickname

data class SuccessState(val nickname: String) : UpdateNicknameState {
    override fun toString(): String = "Success(nickname=$nickname)"
}
