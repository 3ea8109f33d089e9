/*
 * Exposes the given ApiClient as a read-only property, while kind stays a plain constructor
 * parameter.
 */
package app.review

import app.review.edit.ApiClient

class ApiClientHolder(
    val apiClient: ApiClient,
    kind: Int
) {
}
