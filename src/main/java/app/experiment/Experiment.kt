package app.experiment

/**
 * Experiment object
 */
data class Experiment(
	//Pattern ID of the experiment
	val patternId: String,
	//Pattern Name of the experiment
	val patternName: String,
	//Name of the campaign
	val campaignName: String,
	//Ratio
	val ratio: Double,
	//Experiment ID
	val experimentId: Int,
	val experimentStartDate: String,
	val experimentEndDate: String,
)
