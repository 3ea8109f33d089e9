/*
 * Identifies each analytics backend, so each event can choose what it sends to that backend.
 */
package jp.co.valvilio.travel.andro.analytics.core

enum class AnalyticServiceType {
    Rat,
    Adobe,
    Logger,
    Salesforce,
    Adjust,
    FirebaseAnalytics
}
