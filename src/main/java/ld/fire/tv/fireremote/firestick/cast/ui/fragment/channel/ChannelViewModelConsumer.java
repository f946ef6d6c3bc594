/*
 * Forwards one value to a ChannelFragmentViewModel method, chosen by the index given at
 * construction, and returns that method's result. Index 0 casts the value to String for
 * filterByKeyword, 1 casts it to List for setAppInfos, and any other index casts it to List for
 * setFilteredAppInfos. A value of another type throws ClassCastException at the cast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChannelViewModelConsumer implements Function1 {
    public final int caseIndex;
    public final ChannelFragmentViewModel viewModel;

    public ChannelViewModelConsumer(ChannelFragmentViewModel channelFragmentViewModel, int i) {
        caseIndex = i;
        viewModel = channelFragmentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = caseIndex;
        ChannelFragmentViewModel channelFragmentViewModel = viewModel;
        switch (i) {
            case 0:
                return ChannelFragmentViewModel.filterByKeyword(channelFragmentViewModel, (String) obj);
            case 1:
                return ChannelFragmentViewModel.setAppInfos(channelFragmentViewModel, (List) obj);
            default:
                return ChannelFragmentViewModel.setFilteredAppInfos(channelFragmentViewModel, (List) obj);
        }
    }
}
