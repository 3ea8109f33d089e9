/*
 * Holds three identifiers, for the member benefits modal header, list header and description, each
 * beginning with memberBenefits.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * 目的・利用方法: 会員特典（MemberBenefits）のモーダルと一覧で利用するテスト用タグ・識別子をまとめる。
 */
object MemberBenefitsTag {
    const val MEMBER_BENEFITS_MODAL_HEADER = "memberBenefitsModalHeader"
    const val MEMBER_BENEFITS_LIST_HEADER = "memberBenefitsListHeader"
    const val MEMBER_BENEFITS_DESCRIPTION = "memberBenefitsDescription"
}
