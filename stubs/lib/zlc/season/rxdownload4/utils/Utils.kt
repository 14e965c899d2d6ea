// Stand-in for RxDownload4 (not served by any registry here): helpers.
package zlc.season.rxdownload4.utils

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
