/*
 * Repository for ProductPlan with specification queries, plus finders by plan code and delete
 * flag, and by product code, delete flag and valid flag.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.policy.product.model.product.ProductPlan;

public interface ProductPlanRepos extends JpaRepository<ProductPlan, String>, JpaSpecificationExecutor<ProductPlan> {

    /**
     * Pass false as isDelete to get only plans not flagged as deleted.
     */
    List<ProductPlan> findByPlanCodeAndIsDelete(String planCode, Boolean isDelete);

    List<ProductPlan> findByProductCodeAndIsDeleteAndValidFlag(String productCode, Boolean isDelete, String validFlag);
}
