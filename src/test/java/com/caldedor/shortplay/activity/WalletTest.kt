/*
 * Exercises the wallet, withdrawal and withdrawal-record screens against the test backend, with
 * each test body run inside TestUser.fresh. gain adds to the account in hundredths of a yuan, so
 * 40 shows as 0.40元 and 36000 as 360.00. api calls the backend directly, either to set up state or
 * to check state the screens don't show. Screens fill in after server answers, so every check that
 * depends on one waits with idleUntil instead of reading at once.
 */
package com.caldedor.shortplay.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldedor.basemodel.bean.WalletRecordBean
import com.caldedor.basemodel.widget.ProgressBarContentView
import com.caldedor.shortplay.*
import com.caldedor.shortplay.R
import com.caldedor.shortplay.TestBackend.idleUntil
import com.caldedor.shortplay.TestBackend.launch
import com.caldedor.shortplay.TestUser.api
import com.caldedor.shortplay.TestUser.gain
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun walletShowsTheLevelsAndClaimsAReachedOne() = TestUser.fresh {
        gain(40)
        val a = launch(MyWalletActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_wallet)
        // Waiting for both the balance and the full item count ensures the level rows read below
        // are bound.
        idleUntil { a.window.decorView.text(R.id.tv_money) == "0.40元" && rv.adapter!!.itemCount == 10 }
        fun row(level: Int) = rv.findViewHolderForAdapterPosition(level)!!.itemView // header first
        val claim = row(1).findViewById<ProgressBarContentView>(R.id.tv_extract_type2)
        // With 40 gained, level 1 is reached: its claim button shows with a full bar, while level
        // 2 shows the tv_extract_type3 variant instead.
        assertEquals(View.VISIBLE to 100, claim.visibility to claim.progress)
        assertTrue(row(2).findViewById<View>(R.id.tv_extract_type3).isShown)

        claim.performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.tv_ok) != null }
        // Claiming level 1 pays 0.30元, which the dialog shows before it is confirmed; confirming
        // raises the balance from 0.40元 to 0.70元.
        assertEquals("0.30元", dialog()!!.text(R.id.tv_money))
        dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        // Level 2 now asks for 60 more, and its bar below shows 40, consistent with 40 of 100.
        idleUntil { a.window.decorView.text(R.id.tv_money) == "0.70元" && row(2).text(R.id.tv_need) == "再领60经验值提现" }
        // Once claimed, level 1 switches to the tv_extract_type1 variant.
        assertTrue(row(1).findViewById<View>(R.id.tv_extract_type1).isShown)
        assertEquals(40, row(2).findViewById<ProgressBarContentView>(R.id.tv_extract_type2).progress)

        row(0).findViewById<View>(R.id.iv_help).performClick()
        assertNotNull(dialog()!!.findViewById(R.id.tv_content))
        TestBackend.viewWithText(a.window.decorView, "提现记录")!!.performClick()
        assertEquals(WithdrawalRecordActivity::class.java.name, TestBackend.nextStarted()!!.component!!.className)
    }

    /**
     * Gains 360.00 and opens the withdrawal screen, waiting until it shows that balance, so the
     * amount checks compare against 360.
     */
    private fun withdrawScreen() = gain(36000).let { launch(ExtractMoneyActivity::class.java) }.also { a ->
        idleUntil { a.window.decorView.text(R.id.tv_money) == "360.00" }
    }

    @Test
    fun withdrawingAllReachesTheServerAndShowsTheCollectionPopup() = TestUser.fresh { me ->
        val a = withdrawScreen()
        a.findViewById<View>(R.id.tv_take_all).performClick()
        assertEquals("360.00", a.window.decorView.text(R.id.et_extract_money))
        a.findViewById<View>(R.id.tv_extract).performClick()
        idleUntil { dialog()?.findViewById<View>(R.id.tv_ok) != null }
        assertEquals("360.00元", dialog()!!.text(R.id.tv_money))
        // Withdrawing everything is also checked on the server: the user's balance read back
        // through api must be 0.
        assertEquals(0f, api.user(me.id).blockingFirst().balance)
    }

    @Test
    fun theAmountIsCheckedAgainstTheBalanceAndTheMinimum() = TestUser.fresh {
        val a = withdrawScreen()
        val hint = a.findViewById<TextView>(R.id.tv_hint)
        // Types an amount and returns whether the withdraw button is enabled, paired with the hint
        // text, or null while the hint is hidden.
        fun enter(amount: String): Pair<Boolean, String?> {
            a.findViewById<TextView>(R.id.et_extract_money).text = amount
            return a.findViewById<View>(R.id.tv_extract).isEnabled to hint.text.toString().takeIf { hint.isShown }
        }
        // With 360.00, both the balance cap and the minimum are 360, so 360.01 fails the first
        // check, 359.99 fails the second, and exactly 360 passes; an empty field only leaves the
        // button disabled.
        assertEquals(false to "输入金额超过零钱余额", enter("360.01"))
        assertEquals(false to "当前最小提现金额为360元", enter("359.99"))
        assertEquals(true to null, enter("360"))
        assertFalse(enter("").first)
    }

    @Test
    fun todaysWithdrawalsShowTheirStatus() = TestUser.fresh {
        gain(100)
        // Two withdrawals go straight through the api, 0.50 then 0.30 out of the 1.00 gained, and
        // they make up today's record list.
        for (amount in listOf(50, 30)) api.walletWithdraw(mapOf("amount" to amount)).blockingFirst()
        val a = launch(WithdrawalRecordActivity::class.java)
        val rv = a.findViewById<RecyclerView>(R.id.rv_record)
        idleUntil { rv.childCount == 2 }
        val newest = rv.getChildAt(0)
        // The newest one, 0.30元, comes first, is still processing and is counted as today's second
        // payout.
        assertEquals(listOf("0.30元", "处理中", "【看看】今天第2次到账，微信限制每日10次后隔天到账"),
            listOf(R.id.tv_2, R.id.tv_type, R.id.tv1).map { newest.text(it) })
        val bean = WalletRecordBean(0, listOf())
        // Replacing the list by hand with the statuses completed and failed checks how each status
        // maps to its label, without a server round trip.
        a.adapter.submitList(listOf("completed", "failed").map { bean.WalletRecordListBean(0, 1, it, "", 0f) })
        idleUntil { rv.getChildAt(1)?.text(R.id.tv_type) == "失败" }
        assertEquals("已完成", rv.getChildAt(0).text(R.id.tv_type))
    }
}
