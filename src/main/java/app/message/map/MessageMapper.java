/*
 * Converts tm model objects into vm objects. toMessage copies five fields from the item's nested
 * detail object and adds the attachments list it is given. toReplyOptions builds one vm.c_2 for
 * each reply callback in the store's list and does not touch the list itself.
 */
package app.message.map;

import bj.s_2;

import java.util.ArrayList;
import java.util.List;

import tm.b_2;
import tm.c_2;
import tm.d_2;

public abstract class MessageMapper {
    public static final vm.a_2 toMessage(b_2 messageItem, List attachments) {
        s_2.g(messageItem, "<this>");
        s_2.g(attachments, "attachments");

        tm.a_2 messageDetails = messageItem.a();
        return new vm.a_2(
                messageDetails.d(),
                messageDetails.e(),
                messageDetails.c(),
                messageDetails.f(),
                messageDetails.b(),
                attachments
        );
    }

    public static final List toReplyOptions(d_2 keyValueStore) {
        s_2.g(keyValueStore, "<this>");

        List replyCallbacks = keyValueStore.b();
        List replyOptions;
        // A null callback list takes the else branch, so the result comes from ni.s_2.l() rather
        // than from the loop.
        if(replyCallbacks != null) {
            replyOptions = new ArrayList<>(ni.s_2.w(replyCallbacks, 10));
            for(c_2 replyCallback : (Iterable<c_2>) replyCallbacks) {
                // Only the d, b and c values are replaced by an empty string when null. The e and
                // f values are passed through unchanged, including null.
                replyOptions.add(new vm.c_2(
                        replyCallback.e(),
                        replyCallback.f(),
                        replyCallback.d() != null ? replyCallback.d() : "",
                        replyCallback.b() != null ? replyCallback.b() : "",
                        replyCallback.c() != null ? replyCallback.c() : ""
                ));
            }
        } else {
            replyOptions = ni.s_2.l();
        }
        return replyOptions;
    }
}
