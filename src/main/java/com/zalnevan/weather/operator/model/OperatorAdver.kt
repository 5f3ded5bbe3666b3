package com.zalnevan.weather.operator.model

/** One entry of the home page's operator slot ("index_top"). */
class OperatorAdver : BaseAdvertise()
