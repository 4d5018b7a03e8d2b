/*
 * Robolectric tests of exchanging a book for points against the stub server. The first goes from
 * the exchange list to the book page, through the no-address prompt to the address screen and
 * back, then confirms and checks the toast, the page's exchanged state and the points left. The
 * second opens book 203 directly with an address already set and taps twice in quick succession,
 * expecting one confirm dialog and one exchange. exchangeDialogs picks the confirm dialogs out of
 * all dialogs shown, nextFrame drains the main looper up to a marker, and the text helpers read a
 * TextView from an activity or a dialog.
 */
package com.pelvavex.youti.app.activity;

import static com.pelvavex.stubserver.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.stubserver.TestOrders;
import com.pelvavex.stubserver.TestPoints;
import com.pelvavex.stubserver.TestServer;
import com.pelvavex.youti.app.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A book of the mall's list exchanged for points and sent to the address the user sets on the way. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    /**
     * The same number is both the login and the points account, so the grant and the balance check
     * refer to one user; the second test uses its own number.
     */
    private static final String PHONE = "13900120041";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Before
    public void freshInstall() {
        TestServer.freshInstall();
    }

    @Test
    public void aBookIsExchangedAndSentToTheAddress() throws Exception {
        TestServer.login(PHONE, "secret1");
        // 200 points against a 150-point book leaves the 50 checked at the end.
        TestPoints.grant(PHONE, 200);
        BookExchangeListActivity list = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), BookExchangeListActivity.class));
        RecyclerView books = list.findViewById(R.id.rv_exchange_book);
        waitFor(() -> books.getChildCount() > 0);
        TestOrders.click(books.getChildAt(0));
        BookDetailActivity book = TestServer.open(shadowOf(list).getNextStartedActivity());
        // Book details arrive asynchronously, so the name is waited for before the price and the
        // three-entry directory are read.
        waitFor(() -> "会计基础历年真题".contentEquals(text(book, R.id.tv_book_name)));
        assertEquals("150积分", text(book, R.id.tv_book_price));
        assertEquals(3, ((RecyclerView) book.findViewById(R.id.rv_book_directory)).getAdapter().getItemCount());

        // No address yet: the dialog offers to add one, and the address screen's answer brings it back.
        book.findViewById(R.id.btn_exchange_book).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_add).performClick();
        Intent toAddress = shadowOf(book).getNextStartedActivity();
        assertEquals(GoodsAddressActivity.class.getName(), toAddress.getComponent().getClassName());
        // The address is put on the server before the result is delivered, so the dialog that
        // reloads after RESULT_OK has one to show.
        TestPoints.address();
        shadowOf(book).receiveResult(toAddress, Activity.RESULT_OK, new Intent());
        // The latest dialog changes from the add-address prompt to the confirm dialog, which
        // carries the address field.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.address) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("北京市北京市海淀区中关村大街1号", text(confirm.getWindow().getDecorView(), R.id.address));
        confirm.findViewById(R.id.btn_right).performClick();

        waitFor(() -> "兑换成功".equals(TestServer.toast()));
        // After the exchange the page shows its status icon and hides the exchange bar.
        assertEquals(View.VISIBLE, book.findViewById(R.id.iv_book_status).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.fl_book_exchange).getVisibility());
        assertEquals(50, TestPoints.balance(PHONE));
    }

    @Test
    public void aQuickDoubleTapOnExchangeOpensOneDialogAndExchangesOnce() throws Exception {
        TestServer.login("13900120042", "secret1");
        TestPoints.grant("13900120042", 200);
        TestPoints.address();
        // Passing bookId directly skips the list; an address is already set, so the first tap
        // leads to the confirm dialog.
        BookDetailActivity book = TestServer.open(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("bookId", "203"));
        waitFor(() -> "初级会计实务习题集".contentEquals(text(book, R.id.tv_book_name)));

        // Two taps a frame apart, before the first tap's addresses come back.
        book.findViewById(R.id.btn_exchange_book).performClick();
        nextFrame();
        book.findViewById(R.id.btn_exchange_book).performClick();
        waitFor(() -> !exchangeDialogs().isEmpty());
        exchangeDialogs().get(0).findViewById(R.id.btn_right).performClick();

        waitFor(() -> "兑换成功".equals(TestServer.toast()));
        // Only one confirm dialog was ever shown despite two taps, and it is dismissed after
        // confirming. 20 left out of 200 means 180 was taken once.
        assertEquals(1, exchangeDialogs().size());
        assertFalse(exchangeDialogs().get(0).isShowing());
        assertEquals(20, TestPoints.balance("13900120042"));
    }

    /** The exchange dialogs that have been shown. */
    private static List<Dialog> exchangeDialogs() {
        // Filtering by the confirm button separates the exchange dialog from other dialogs, such
        // as the add-address prompt.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_right) != null).collect(Collectors.toList());
    }

    /**
     * Runs what the main looper holds up to now (ButterKnife takes the next tap after it), but not
     * the replies that come in later.
     */
    private static void nextFrame() {
        AtomicBoolean ran = new AtomicBoolean();
        // The marker goes to the back of the queue, so the loop stops as soon as every task queued
        // before it has run.
        new Handler(Looper.getMainLooper()).post(() -> ran.set(true));
        while (!ran.get()) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * Goes through the decor view so one lookup serves both activities and dialogs.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
