package app.review.models

/**
 * A review filter that is never drawn as a chip on the review filter screen (its chip throws);
 * written from its caller.
 */
interface UnsupportedFilter : FilterChipItem
