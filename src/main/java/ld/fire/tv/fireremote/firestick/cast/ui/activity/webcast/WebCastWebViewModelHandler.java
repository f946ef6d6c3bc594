/*
 * Adapts two list observers of WebCastWebViewModel to Function1. The argument is cast to List and
 * passed to the video-links handler for index 0 or to the photo-links handler for any other index,
 * and the handler's result is returned.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WebCastWebViewModelHandler implements Function1 {
    public final WebCastWebViewModel viewModel;
    public final int index;

    public WebCastWebViewModelHandler(WebCastWebViewModel webCastWebViewModel, int i) {
        this.index = i;
        this.viewModel = webCastWebViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        WebCastWebViewModel webCastWebViewModel = this.viewModel;
        List list = (List) obj;
        switch (i) {
            case 0:
                return WebCastWebViewModel.onVideoLinksChanged(webCastWebViewModel, list);
            default:
                return WebCastWebViewModel.onPhotoLinksChanged(webCastWebViewModel, list);
        }
    }
}
