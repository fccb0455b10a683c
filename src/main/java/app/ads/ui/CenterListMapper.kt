/*
 * Maps a list index to the center stored there and returns whatever originalLambda produces for
 * it.
 */
package app.ads.ui

import com.zalnerix.common.entities.api.CentersDataList

class CenterListMapper(
    private val listCenters: CentersDataList,
    private val originalLambda: NullLambda
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = originalLambda.invoke(listCenters.get(index))
}
