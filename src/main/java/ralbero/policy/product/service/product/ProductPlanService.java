/*
 * Manages product plans stored through Spring Data repositories: paged searching, fetch and save,
 * version numbering, publishing, taking down and soft deletion. Plans that share a plan code are
 * treated as versions of one plan, and publishing marks the chosen version valid ("1") and its
 * non-deleted siblings "0". Deletion never removes rows; it sets isDelete to true, and the
 * searches and version lookups here keep only rows with isDelete false. The class-level
 * @Transactional makes each public method one transaction, so the several saves in publishById
 * commit or roll back together.
 */
package ralbero.policy.product.service.product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.policy.product.model.product.ProductPlan;
import ralbero.policy.product.model.product.ProductPlanItemKind;
import ralbero.policy.product.repository.product.ProductPlanItemKindRepos;
import ralbero.policy.product.repository.product.ProductPlanRepos;
import ralbero.utils.data.DateUtils;
import ralbero.utils.string.StringUtils;

@Service
@Transactional
public class ProductPlanService {
    @Autowired
    ProductPlanRepos productPlanRepos;

    @Autowired
    ProductPlanItemKindRepos productPlanItemKindRepos;

    /**
     * Builds a criteria query from the non-empty fields of productPlanVo, ANDs them with a fixed
     * not-deleted condition, and returns one page of matches. With every field empty, the page
     * holds all non-deleted plans.
     */
    public Page<ProductPlan> findPlansByParams(final ProductPlan productPlanVo, Pageable pageable){
        Specification<ProductPlan> querySpecifi = new Specification<ProductPlan>() {

            @Override
            public Predicate toPredicate(Root<ProductPlan> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // A lone "," counts as no filter; any other value becomes a contains match, e.g.
                // "PL1" gives the pattern "%PL1%".
                if(!StringUtils.isEmpty(productPlanVo.getPlanCode()) && !",".equals(productPlanVo.getPlanCode())){
                    Predicate _planCode = criteriaBuilder.like(root.get("planCode"),"%"+productPlanVo.getPlanCode()+"%");
                    predicates.add(criteriaBuilder.and(_planCode));
                }

                if(!StringUtils.isEmpty(productPlanVo.getPlanName()) && !",".equals(productPlanVo.getPlanName())){
                    Predicate _planName = criteriaBuilder.like(root.get("planName"),"%"+productPlanVo.getPlanName()+"%");
                    predicates.add(criteriaBuilder.and(_planName));
                }
                // The flag is compared exactly, not by pattern.
                if(!StringUtils.isEmpty(productPlanVo.getValidFlag())){
                    Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), productPlanVo.getValidFlag());
                    predicates.add(criteriaBuilder.and(_validFlag));
                }
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"), false);
                predicates.add(criteriaBuilder.and(_isDelete));
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };

        return productPlanRepos.findAll(querySpecifi,pageable);
    }


    public ProductPlan findById(String id){
        return productPlanRepos.findOne(id);
    }


    public ProductPlan save(ProductPlan productPlan) {
        return productPlanRepos.save(productPlan);
    }
    /**
     * Result is one above the highest numeric planVersion among non-deleted plans with this code,
     * with a floor of 1, so it is at least "2". Example: versions "1" and "3" give "4", and no
     * plans gives "2". A non-integer planVersion makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getVersionByPlanCode(String planCode){
        List<ProductPlan> planList = productPlanRepos.findByPlanCodeAndIsDelete(planCode,false);
        Integer maxVersion = 1;
        for(int i=0;i<planList.size();i++){
            ProductPlan plan = planList.get(i);
            Integer version = Integer.parseInt(plan.getPlanVersion());
            if(version>maxVersion){
                maxVersion = version;
            }
        }
        return String.valueOf(maxVersion+1);
    }
    /**
     * Expects an existing id; findOne gives null for an unknown id and getPlanCode then throws.
     * The returned object is the one first loaded by id.
     */
    public ProductPlan publishById(String id){
        ProductPlan productPlan = productPlanRepos.findOne(id);
        ProductPlan productPlanTemp;
        // the chosen plan becomes valid, every other version with the same code invalid
        List<ProductPlan> productPlanList = productPlanRepos.findByPlanCodeAndIsDelete(productPlan.getPlanCode(),false);
        for(int i=0;i<productPlanList.size();i++){
            productPlanTemp = productPlanList.get(i);

            // If the chosen plan is itself soft-deleted it is not in this list, so no version gets
            // "1" and no publish date is set.
            if(!id.equals(productPlanTemp.getId())){
                productPlanTemp.setValidFlag("0");
                productPlanRepos.save(productPlanTemp);
            }else{
                Date publishDate= DateUtils.getNow();
                productPlanTemp.setPublishDate(publishDate);
                productPlanTemp.setValidFlag("1");
                productPlanRepos.save(productPlanTemp);
            }

        }

        return productPlan;
    }

    /**
     * Only this row's validFlag changes; other versions of the same code are left as they are.
     */
    public ProductPlan downPlanById(String id){
        ProductPlan productPlan = productPlanRepos.findOne(id);
        productPlan.setValidFlag("0");
        productPlanRepos.save(productPlan);
        return productPlan;
    }

    /**
     * Soft delete: the row stays and drops out of the isDelete-filtered queries.
     */
    public ProductPlan removePlanById(String id){
        ProductPlan productPlan = productPlanRepos.findOne(id);
        productPlan.setIsDelete(true);
        productPlanRepos.save(productPlan);
        return productPlan;
    }

    /**
     * Marks every item kind attached to the plan with this id as deleted and saves each one
     * through its own repository; the plan row itself is unchanged.
     */
    public void deleteProductPlanItemKindByPlanId(String id){
        ProductPlan productPlan = productPlanRepos.findOne(id);
        List<ProductPlanItemKind> productPlanItemKindList = productPlan.getProductPlanItemKindList();
        for(int i=0;i<productPlanItemKindList.size();i++){
            ProductPlanItemKind productPlanItemKind = productPlanItemKindList.get(i);
            productPlanItemKind.setIsDelete(true);
            productPlanItemKindRepos.save(productPlanItemKind);
        }

    }

    public List<ProductPlan> findByProductCodeAndIsDeleteAndValidFlag(String productCode){
       return productPlanRepos.findByProductCodeAndIsDeleteAndValidFlag(productCode,false,"1");
    }

}
