/*
 * Static setters that assign each of the four injected dependencies of SearchHistoryManager
 * directly. This needs those fields to be package-private and this class to share their package.
 * Each method only stores the given value, with no null check.
 */
package jp.co.valvilio.travel.andro.manager;

import dagger.MembersInjector;

import jp.co.valvilio.sdtd.user.LoginService;
import jp.co.valvilio.travel.andro.task.searchHistory.DeleteSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.GetSearchHistoryTaskFactory;
import jp.co.valvilio.travel.andro.task.searchHistory.PutSearchHistoryTaskFactory;

public final class SearchHistoryManager_MembersInjector {
  public static void injectDeleteTaskFactory(SearchHistoryManager instance, DeleteSearchHistoryTaskFactory o){
      instance.deleteTaskFactory = o;
  }

  public static void injectPutTaskFactory(SearchHistoryManager instance, PutSearchHistoryTaskFactory o){
          instance.putTaskFactory = o;
  }

  public static void injectGetTaskFactory(SearchHistoryManager instance, GetSearchHistoryTaskFactory o){
      instance.getTaskFactory = o;
  }

  public static void injectLoginService(SearchHistoryManager instance, LoginService o){
      instance.loginService = o;
  }
}
