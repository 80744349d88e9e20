/*
 * Checks the message list. openMessages waits for its three rows, and row reads the laid-out
 * holder at a position. One test taps an unread car message and expects it marked read, car
 * management started and the list closed, with the read state kept after a refresh; the other taps
 * a userInfo message and expects the main screen on its person page.
 */
package com.pelletia.cn;

import android.view.View;

import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.home.MessageActivity;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.holder.MessageHolder;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest extends ScreenTestBase {

    private MessageActivity openMessages() {
        MessageActivity messages = open(MessageActivity.class);
        waitFor(() -> messages.list.getAdapter().getItemCount() == 3);
        return messages;
    }

    private static MessageHolder row(MessageActivity messages, int position) {
        return (MessageHolder) messages.list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anUnreadCarMessageIsMarkedReadAndOpensCarManagement() {
        signIn();
        MessageActivity messages = openMessages();
        assertEquals("消息", messages.titleTxt.getText().toString());
        assertEquals("车辆审核未通过", row(messages, 1).messageTitleTxt.getText().toString());
        // The visible image marks row 1 as unread; row 2 is already read.
        assertEquals(View.VISIBLE, row(messages, 1).messageReadImg.getVisibility());
        assertEquals(View.INVISIBLE, row(messages, 2).messageReadImg.getVisibility());
        click(row(messages, 1).messageLayout);
        assertEquals(View.INVISIBLE, row(messages, 1).messageReadImg.getVisibility());
        assertEquals(CarManageActivity.class.getName(), startedIntent().getComponent().getClassName());
        assertTrue(messages.isFinishing());
        MessageActivity again = openMessages();
        // Refreshing inside the wait repeats until a reload shows row 1 as read, so the state is
        // kept beyond the tapped view.
        waitFor(() -> {
            again.bga.beginRefreshing();
            return row(again, 1).messageReadImg.getVisibility() == View.INVISIBLE;
        });
        // Row 0 is still unread, so only the tapped message changed.
        assertEquals(View.VISIBLE, row(again, 0).messageReadImg.getVisibility());
    }

    @Test
    public void aUserInfoMessageClosesAndSelectsThePersonTab() {
        signIn();
        MainActivity main = open(MainActivity.class);
        MessageActivity messages = openMessages();
        click(row(messages, 0).messageLayout);
        assertTrue(messages.isFinishing());
        assertTrue(main.personBtn.isChecked());
        assertEquals(2, main.viewPager.getCurrentItem());
    }
}
