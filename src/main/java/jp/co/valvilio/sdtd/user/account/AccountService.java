/*
 * Declares account operations: changing the logged-in user's password, writing and reading
 * per-user info fields as AccountInfo values with a key filter, looking up a session id, and
 * deleting accounts. Most lookup and update methods declare AccountNotFoundException.
 */
package jp.co.valvilio.sdtd.user.account;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.sdtd.user.NotLoggedInException;

public interface AccountService {

    void updatePassword(String oldPassword, String newPassword) throws NotLoggedInException;

    void setInfoFields(String userId, Map<String, String> infoFields) throws AccountNotFoundException;

    String getSessionId(String senderId) throws AccountNotFoundException;

    AccountInfo getAccountInfo(String userId, Collection<String> keyFilter) throws AccountNotFoundException;

    void deleteAccount(String userId);

    List<AccountInfo> getAccountInfos(Collection<String> keyFilter) throws AccountNotFoundException;

}
