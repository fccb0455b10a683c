/*
 * Looks up the center at the given index and hands it to originalLambda, returning that function's
 * result.
 */
package app.ads.ui

import com.zalnerix.common.entities.api.CentersDataList

class CenterListMapperAlt(
    private val listCenters: CentersDataList,
    private val originalLambda: NullMapper
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return originalLambda.invoke(listCenters.get(index))
    }
}
