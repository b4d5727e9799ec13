/*
 * Builds the application's injector: installModules asks createModules for a fresh list of module
 * instances and hands them to InjectorHolder.createInjector as an array. The module list is
 * created on every call, so each install gets new module objects rather than reusing earlier ones.
 */
package org.velravia.mobilebanking;

import com.pridalia.coremodule.ui.ApplicationModule;
import com.pridalia.coremodule.ui.BaseActivity;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.phone.ui.module.PhoneUIModule;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.UIModule;

public class ModuleLoader
{

	public void installModules(BaseActivity baseActivity) {

		try{
			List<Module> res;

			res = createModules(baseActivity);

			// toArray with an array sized to the list copies every module into a Module[] of
			// exactly that length.
			InjectorHolder.createInjector(res.toArray(new Module[res.size()]));
		}catch (OfflineException offlineException){

		}
}

	public List<Module> createModules(BaseActivity baseActivity) {

		try{
		List<Module> module_list = new ArrayList<>();

		// ApplicationModule, ActivityModule and AccountsFacade are the only entries given the
		// activity; every other module here is built with no arguments.
		module_list.add(new ApplicationModule(baseActivity));
		module_list.add(new StorageModule());
		module_list.add(new AlertsModule());
		module_list.add(new ScreenBindingModule());
		module_list.add(new NetworkModule());
		module_list.add(new ApiModule());
		module_list.add(new FragmentBindingModule());
		module_list.add(new UIModule());
		module_list.add(new LoginController());
		module_list.add(new ThemeModule());
		module_list.add(new CryptoModule());
		module_list.add(new MCDialogueManager());
		module_list.add(new ActivityModule(baseActivity));
		module_list.add(new ConfigModule());
		module_list.add(new PushAlertManager());
		module_list.add(new AccountsFacade(baseActivity));
		module_list.add(new PhoneUIModule());
		module_list.add(new PhoneModule());
		module_list.add(new BindingModule());
		module_list.add(new ServiceModule3());
		module_list.add(new SingletonBindingModule());
		module_list.add(new InstantBalanceModule());
		module_list.add(new BankingModule());
        module_list.add(new ServiceModule2());
        module_list.add(new DcmService());
		module_list.add(new ServiceModule());
		module_list.add(new ServiceBindingModule());
		module_list.add(new SecurityModule());
		module_list.add(new AuthModule());

		return module_list;
	}catch (OfflineException offlineException){
		}
		return null;
}

}
