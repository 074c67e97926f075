package com.briviza.lightweight.bean

/**
 * Answers of the guide, kept in prefs and sent to the server as userData JSON. Every field starts
 * null, so BodyInfoBean() is an empty record.
 */
data class BodyInfoBean(
    var sex: Int? = null, //0 男 1 女
    var age: Int? = null,
    var height: Float? = null, //cm
    var weight: Float? = null, //kg
    var bmi: Float? = null,
    var goalWeight: Float? = null, //kg
    var bodyType: Int? = null, //0..3
    var infoGoal: Int? = null,
    var infoKnow: Int? = null,
    var infoSport: Int? = null,
    var infoAttention: Int? = null,
    var goalWeek: Int? = null,
    var goalDate: String? = null, //MM-dd
    var subWeightPerWeek: Float? = null, //kg
    var eatingFirstTime: String? = null, //HH:mm
    var eatingLastTime: String? = null, //HH:mm
    var hungryTime: Int? = null //0..3
)
