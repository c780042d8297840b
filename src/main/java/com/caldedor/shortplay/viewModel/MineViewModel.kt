/*
 * Declares a view model with no members beyond BaseViewModel.
 */
package com.caldedor.shortplay.viewModel

import com.caldedor.basemodel.base.BaseViewModel

class MineViewModel : BaseViewModel() {
}
