package com.zalnevan.weather.operator.model

/** One tool of the life-index card's operator list ("cesuan"). */
class OperatorCesuan : BaseAdvertise()
