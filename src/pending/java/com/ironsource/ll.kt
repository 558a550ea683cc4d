/*
 * Adapts a LevelPlay impression listener to ImpressionDataListener. Each incoming ImpressionData
 * is wrapped as LevelPlayImpressionData and handed to the delegate. Equality and hashing follow
 * the delegate, so two wrappers around the same listener compare equal.
 */
package com.ironsource

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

class ll
/**
 * Instantiates a new Impression data listener.
 *
 * @param listener [LevelPlayImpressionDataListener] delegate.
 */
    (listener: LevelPlayImpressionDataListener) :
    ImpressionDataListener {

    private val a: LevelPlayImpressionDataListener = listener

    fun a(): LevelPlayImpressionDataListener {
        return a
    }

    override fun equals(obj: Any?): Boolean {

        if (this === obj) {

            return true
        }

        if (obj !is ll) {

            return false
        }

        return a == obj.a
    }

    override fun hashCode(): Int {

        return a.hashCode()
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {

        // When allData is null, no LevelPlayImpressionData is built and the delegate is not
        // called.
        val levelPlayImpressionData = impressionData.allData?.let { LevelPlayImpressionData(it) }
        levelPlayImpressionData?.let { a.onImpressionSuccess(it) }

    }
}
