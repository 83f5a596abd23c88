/*
 * Deferred API call. On each invoke it copies the stored request twice: first to fill in the
 * current session's account, then to set the policy's enabled flag. It then runs the result with
 * the stored config through the ApiClient cast from the client's d field.
 */
package app.types;

import app.api.ApiClient;
import app.client.ClientConfig;
import app.client.Session;
import app.policy.Policy;
import app.user.Account;
import app.user.UserRepository;
import com.braintreepayments.api.k;
import kotlin.jvm.functions.Function0;

public final class CopiedTypeSupplier implements Function0 {
   public final k $client;
   public final ClientConfig $config;
   public final RequestParams $request;
   public final UserRepository $repository;
   public final Policy $policy;

   public CopiedTypeSupplier(k client, ClientConfig config, RequestParams request, UserRepository repository, Policy policy) {
      this.$client = client;
      this.$config = config;
      this.$request = request;
      this.$repository = repository;
      this.$policy = policy;
   }

   @Override
   public final Object invoke() {
      ApiClient apiClient = (ApiClient)this.$client.d;
      ClientConfig config = this.$config;
      Session session = this.$repository.getSession();
      // The account stays null when there is no session, and that null is what the first copy
      // receives.
      Account account = null;
      if (session != null) {
         account = session.getAccount();
      }

      // 31 and 59 are the default-argument masks of the copy call
      RequestParams withAccount = RequestParams.copy(this.$request, null, false, null, account, 31);
      // The session and policy are read on each invoke rather than at construction, so every call
      // uses their current values.
      return apiClient.execute(config, RequestParams.copy(withAccount, null, this.$policy.isEnabled(), null, null, 59));
   }
}
