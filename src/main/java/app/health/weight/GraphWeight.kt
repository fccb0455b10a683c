package app.health.weight

/**
 * A point of the weight graph (absent from the sources, written from its caller): WeightViewModel
 * keeps a list of them and reads no member.
 */
class GraphWeight
