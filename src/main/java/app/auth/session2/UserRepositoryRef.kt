/*
 * Holds a single AuthSessionManager, exposed as userRepository.
 */
package app.auth.session2

import app.auth.session.AuthSessionManager

class UserRepositoryRef(val userRepository: AuthSessionManager)
