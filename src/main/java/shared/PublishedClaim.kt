package shared

/**
 * A published claim row of the claims landing list.
 */
class PublishedClaim
