/*
 * Spring service that stores and reads core benefit records through CoreBenefitDao, and each
 * public method runs in a transaction set by the class-level annotation. Most methods hand their
 * work straight to the repository. The batch method takes an interface request of JSON items
 * matched by coreId and turns them into one batch save or one batch delete, depending on the
 * request's interface type. It reports the outcome in an InterfaceReturnVo.
 */
package ralbero.policy.product.service.system;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.system.CoreBenefit;
import ralbero.policy.product.repository.system.CoreBenefitDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.log.Log;
import ralbero.utils.log.Logs;
import ralbero.utils.string.StringUtils;

@Service
@Transactional
public class CoreBenefitService {

    static Log log = Logs.getLog();

    @Autowired
    CoreBenefitDao coreBenefitDao;


    /**
     * A null argument is ignored silently rather than rejected, so the caller gets no signal that
     * nothing was stored.
     */
    public void saveCoreBenefit(CoreBenefit coreBenefit) {
        if (coreBenefit != null) {
            coreBenefitDao.save(coreBenefit);
        }
    }

     /**
     * 查询所有的给付信息
     *
     */
    public Iterable<CoreBenefit> findAllByProductKind(String code) {

        // Query by example: only the product kind is set on the probe, so the other unset
        // properties do not narrow the match and every benefit of that kind is returned.
        CoreBenefit coreBenefit=new CoreBenefit();
        coreBenefit.setProductKind(code);
        Iterable<CoreBenefit> coreBenefits = coreBenefitDao.findAll(Example.of(coreBenefit));
        return coreBenefits;
    }
    public CoreBenefit findCoreBenefitById(Long id) {
        CoreBenefit benefit = coreBenefitDao.findOne(id);
        return benefit;
    }

    public Page<CoreBenefit> findCoreBenefits(CoreBenefit coreBenefit, Pageable pageable) {
        return coreBenefitDao.findAll(pageable);
    }

    /**
     * The benefit is looked up first so that an unknown id fails with an IllegalStateException
     * naming the id, instead of reaching the repository delete.
     */
    public void removePoilcyMetabenefit(Long id) {
        CoreBenefit benefit = coreBenefitDao.findOne(id);
        if (benefit == null) {
            throw new IllegalStateException(String.format("此保障利益（%s）不存在，不必删除", id));
        }
        coreBenefitDao.delete(benefit);
    }
    public long getCount(CoreBenefit coreBenefit) {
        return coreBenefitDao.count();
    }
    /**
     * Returns true when a benefit with this code is found, and false otherwise.
     */
    public boolean notExistCode(String code){
        CoreBenefit benefit = coreBenefitDao.findByBenefitCode(code);
        return benefit != null;
    }
    /**
     * Every item is checked and mapped before any write happens. An item without a coreId, or a
     * delete for an unknown coreId, therefore throws before anything is saved or removed. For
     * example, with interface type "update" and coreId "C1" not stored, a new entity is created
     * and saved, while the same item under "delete" throws. Type names are compared ignoring case.
     */
    public InterfaceReturnVo saveCoreBenefit(InterfaceRequestVo vo){
        InterfaceReturnVo returnVo = new InterfaceReturnVo();
        List<Object> datas = vo.getDatas();
        if(datas !=null && datas.size() >0){
            List<CoreBenefit> coreBenefits = new ArrayList<CoreBenefit>();
            for(Object obj : datas){
                // Each item must be a fastjson JSONObject; any other element type fails with a
                // ClassCastException.
                JSONObject jsonObj = (JSONObject)obj;
                if( StringUtils.isEmpty(jsonObj.getString("coreId")) ) {
                    throw new IllegalStateException(String.format("benefit（%s） coreId no exit,Unable to save", jsonObj.getString("nameZhs")));
                }
                CoreBenefit benefit = new CoreBenefit();
                // "add" always starts from a fresh entity. Every other type first looks for a
                // stored row by coreId, so those saves update in place or insert when no row
                // exists.
                if( !"add".equalsIgnoreCase(vo.getInterfaceType()) ) {
                    benefit = coreBenefitDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if(benefit == null ){
                        if( "delete".equalsIgnoreCase(vo.getInterfaceType()) ){
                            throw new IllegalStateException(String.format("benefit（%s） coreId no exit,Unable to delete", jsonObj.getString("coreId")));
                        }
                        benefit = new CoreBenefit();
                    }
                }
                // Applies the JSON item's values to the new or loaded entity through
                // ReflectionUtils before it is queued for the batch write.
                ReflectionUtils.setMapToObject(jsonObj,benefit);

                coreBenefits.add(benefit);
            }
            // Any type other than delete, including add and unrecognised values, ends in a batch
            // save.
            if( !"delete".equalsIgnoreCase(vo.getInterfaceType()) ) {
                coreBenefitDao.save(coreBenefits);
            }else {
                coreBenefitDao.delete(coreBenefits);
            }
            returnVo.setMessageAndStatus("Saved successfully",true);
        }else{
            // Null or empty datas produce a failed status rather than an exception.
            returnVo.setMessage("datas is null");
            returnVo.setStatus(false);
        }
        return returnVo;
    }
}
