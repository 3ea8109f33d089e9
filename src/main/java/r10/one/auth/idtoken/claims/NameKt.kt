/*
 * Reads a user's name claims from an ID token's parsed claims and builds a Name from them. Claims
 * that are missing, or whose values are not strings, become null.
 */
@file:JvmName("NameKt")

package r10.one.auth.idtoken.claims

import r10.one.auth.idtoken.IDToken
import r10.one.auth.idtoken.StandardClaim

public val IDToken.name: Name?
    get() {
        val token = parsable
        val displayName = token?.claims?.get(StandardClaim.DISPLAY_NAME.toString()) as? String
        // The given, family and middle name claims are split on single spaces, so "Anne Marie"
        // becomes ["Anne", "Marie"].
        val givenNames =
            (token?.claims?.get(StandardClaim.GIVEN_NAMES.toString()) as? String)?.split(
                " "
            )
        val familyNames =
            (token?.claims?.get(StandardClaim.FAMILY_NAMES.toString()) as? String)?.split(
                " "
            )
        val middleNames =
            (token?.claims?.get(StandardClaim.MIDDLE_NAMES.toString()) as? String)?.split(
                " "
            )
        val preferredUserName =
            token?.claims?.get(StandardClaim.PREFERRED_USERNAME.toString()) as? String

        // Returns null only when all five parts are null.
        return if (arrayOf(
                displayName,
                givenNames,
                familyNames,
                middleNames,
                preferredUserName
            ).any { it != null }
        ) Name(
            displayName,
            givenNames,
            familyNames,
            middleNames,
            preferredUserName
        ) else null
    }
